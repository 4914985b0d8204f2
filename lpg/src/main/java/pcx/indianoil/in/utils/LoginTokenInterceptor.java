/*
 * OkHttp interceptor that chooses the Authorization header from the token. With no token it sends
 * the login content type and a Basic value; otherwise it sends a Bearer header carrying the token.
 * The second constructor stores credentials and a JSON request but leaves the token null, so
 * requests through it take the Basic path.
 */
package pcx.indianoil.in.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginTokenInterceptor implements Interceptor {

    private String token;
    private String httpUsername;
    private String httpPassword;
    private JSONObject paramRequest;

    public LoginTokenInterceptor(String token) {
        this.token = token;
    }

    private String getAuthorizationValue() {
        if (TextUtils.isEmpty(token)) {
            // With no token, the Basic value is built from a single colon, and NO_WRAP keeps it on
            // one line.
            String basicAuthHeader = "Basic " + Base64.encodeToString((":").getBytes(), Base64.NO_WRAP);
            return basicAuthHeader;
        } else {
            return "Bearer " + token;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request originalRequest = chain.request();
        okhttp3.Request.Builder builder;
        if (TextUtils.isEmpty(token)) {
            builder = originalRequest.newBuilder()
                    .addHeader("Content-Type", Constants.LOGIN_CONTENT_TYPE)
                    .addHeader("Authorization", getAuthorizationValue());
            okhttp3.Request newRequest = builder.build();
            return chain.proceed(newRequest);
        } else if (!TextUtils.isEmpty(token)) {
            builder = originalRequest.newBuilder()
                    .addHeader("Authorization", getAuthorizationValue());
            okhttp3.Request newRequest = builder.build();
            return chain.proceed(newRequest);
        } else
            return null;

    }

    public LoginTokenInterceptor(String httpUsername, String httpPassword, JSONObject paramRequest) {
        this.httpUsername = httpUsername;
        this.httpPassword = httpPassword;
        this.paramRequest = paramRequest;
    }

}
