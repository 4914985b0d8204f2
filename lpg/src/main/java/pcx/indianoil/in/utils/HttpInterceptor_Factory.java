/*
 * Dagger factory sharing one stateless instance of itself; each get call returns a newly built
 * HttpInterceptor.
 */
package pcx.indianoil.in.utils;

import dagger.internal.Factory;

public final class HttpInterceptor_Factory implements Factory<HttpInterceptor> {
  private static final HttpInterceptor_Factory INSTANCE = new HttpInterceptor_Factory();

  public static HttpInterceptor_Factory create() {
    return INSTANCE;
  }

  @Override
  public HttpInterceptor get() {
    return new HttpInterceptor();
  }
}
