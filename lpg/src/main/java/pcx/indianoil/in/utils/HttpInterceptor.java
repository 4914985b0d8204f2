package pcx.indianoil.in.utils;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor of AppModule's shared OkHttpClient: it asks the server for JSON answers.
 */
@Singleton
public class HttpInterceptor implements Interceptor {

    @Inject
    public HttpInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
