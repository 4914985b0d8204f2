package pcx.indianoil.in.di.module.loginModule;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import pcx.indianoil.in.App;
import pcx.indianoil.in.utils.LoginTokenInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the login (IDM) calls of LoginApiInterface, with LoginTokenInterceptor's headers.
 * Each request goes to the server App.serverUrl names, so the absolute @Url addresses follow the
 * setting too. Answers come on the main thread.
 */
public class LoginApiClient {

    private LoginApiClient() {
    }

    /** A client for a call whose JSON request is given; it sends the login Basic header. */
    public static Retrofit getClient(String baseUrl, JSONObject request) {
        return build(baseUrl, new LoginTokenInterceptor("", "", request));
    }

    /** A client that sends token as its Bearer header. */
    public static Retrofit getClient(String baseUrl, String token) {
        return build(baseUrl, new LoginTokenInterceptor(token));
    }

    private static Retrofit build(String baseUrl, Interceptor interceptor) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(App.serverUrl(chain.request().url().toString())).build()))
                .addInterceptor(interceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(App.serverUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(client)
                .build();
    }
}
