/*
 * Adapts AppModule.provideDeliveryWebservice to Dagger's Provider interface. Each get() first
 * obtains a Retrofit from the stored provider, then passes it to the module, which creates the
 * service interface. The factory holds no instance between calls, so each get() creates a new
 * service object.
 */
package pcx.indianoil.in.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;

import retrofit2.Retrofit;

public final class AppModule_ProvideDeliveryWebserviceFactory
    implements Factory<DeliveryWebservice> {
  private final AppModule module;

  private final Provider<Retrofit> restAdapterProvider;

  public AppModule_ProvideDeliveryWebserviceFactory(
      AppModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  /**
   * If the module yields null, this throws NullPointerException with the given message and does
   * not hand null to callers.
   */
  @Override
  public DeliveryWebservice get() {
    return Preconditions.checkNotNull(
        module.provideDeliveryWebservice(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static AppModule_ProvideDeliveryWebserviceFactory create(
      AppModule module, Provider<Retrofit> restAdapterProvider) {
    return new AppModule_ProvideDeliveryWebserviceFactory(module, restAdapterProvider);
  }

  /**
   * Creates the service from a Retrofit that is already resolved and checks the result for null
   * the same way as get().
   */
  public static DeliveryWebservice proxyProvideDeliveryWebservice(
      AppModule instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideDeliveryWebservice(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
