/*
 * OkHttp interceptor that adds a content type and a Basic Authorization header to every request it
 * forwards, built from the username and password given at construction.
 */
package pcx.indianoil.in.utils;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ForgotAuthInterceptor implements Interceptor {

    private String httpUsername;
    private String httpPassword;

    public ForgotAuthInterceptor(String httpUsername, String httpPassword) {
        this.httpUsername = httpUsername;
        this.httpPassword = httpPassword;
    }

    private String getAuthorizationValue() {
        // Joins the two values with a colon and Base64-encodes the bytes in the platform default
        // charset. NO_WRAP keeps line breaks out of the header value.
        String basicAuthHeader = "Basic " + Base64.encodeToString((httpUsername + ":" + httpPassword).getBytes(), Base64.NO_WRAP);
        return basicAuthHeader;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request originalRequest = chain.request();
        okhttp3.Request.Builder builder = originalRequest.newBuilder()
                .addHeader("Content-Type", Constants.LOGIN_CONTENT_TYPE)
                .addHeader("Authorization", getAuthorizationValue());
        okhttp3.Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

}
