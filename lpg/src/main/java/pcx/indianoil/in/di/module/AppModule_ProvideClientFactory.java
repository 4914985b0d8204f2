/*
 * Adapts AppModule.provideClient to Dagger's Provider interface. It holds the module and a
 * provider of HttpInterceptor, and each get() resolves an interceptor before calling the module.
 * The factory caches nothing, so repeated get() calls build new clients.
 */
package pcx.indianoil.in.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pcx.indianoil.in.utils.HttpInterceptor;

public final class AppModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<HttpInterceptor> httpAuthInterceptorProvider;

  public AppModule_ProvideClientFactory(
      AppModule module, Provider<HttpInterceptor> httpAuthInterceptorProvider) {
    this.module = module;
    this.httpAuthInterceptorProvider = httpAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideClient(httpAuthInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same two arguments.
   */
  public static AppModule_ProvideClientFactory create(
      AppModule module, Provider<HttpInterceptor> httpAuthInterceptorProvider) {
    return new AppModule_ProvideClientFactory(module, httpAuthInterceptorProvider);
  }

  /**
   * Calls provideClient with an interceptor that is already resolved and applies the same non-null
   * check as get().
   */
  public static OkHttpClient proxyProvideClient(
      AppModule instance, HttpInterceptor httpAuthInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideClient(httpAuthInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
