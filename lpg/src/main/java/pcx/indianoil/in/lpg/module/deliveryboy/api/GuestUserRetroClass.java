package pcx.indianoil.in.lpg.module.deliveryboy.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import pcx.indianoil.in.App;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTPGuest;
import pcx.indianoil.in.utils.LoginTokenInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit for the OTP a guest (not logged in) asks for, on the host WelcomeActivity names for it.
 */
public class GuestUserRetroClass {

    private static final String BASE_URL = "https://api.fuel-service.example/secured/";

    /** The guest OTP service. */
    public interface GuestUserApiService {
        @POST("OTPAuthentication/OTPAuthenticationRest/SendOTP")
        Call<SendOTPGuest> getOTPAuthenticationGuest(@Body RequestBody body);
    }

    private GuestUserRetroClass() {
    }

    public static GuestUserApiService getAPIService(RequestBody request) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new LoginTokenInterceptor(null))
                .build();
        return new Retrofit.Builder()
                .baseUrl(App.serverUrl(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(client)
                .build()
                .create(GuestUserApiService.class);
    }
}
