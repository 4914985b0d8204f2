package pcx.indianoil.in.utils;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor of AppModule's shared OkHttpClient: it hands each request on as it is.
 */
@Singleton
public class HttpInterceptor implements Interceptor {

    @Inject
    public HttpInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
