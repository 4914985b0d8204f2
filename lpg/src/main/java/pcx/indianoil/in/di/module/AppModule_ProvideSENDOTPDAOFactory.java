/*
 * Adapts AppModule.provideSENDOTPDAO to Dagger's Provider interface. Each get() resolves a
 * DeliveryDB from the stored provider and asks the module for its SENDOTPDAO. The factory caches
 * nothing, so whether DAOs are shared depends on the DeliveryDB provider.
 */
package pcx.indianoil.in.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.database.DeliveryDB;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.SENDOTPDAO;

public final class AppModule_ProvideSENDOTPDAOFactory implements Factory<SENDOTPDAO> {
  private final AppModule module;

  private final Provider<DeliveryDB> deliveryDBProvider;

  public AppModule_ProvideSENDOTPDAOFactory(
      AppModule module, Provider<DeliveryDB> deliveryDBProvider) {
    this.module = module;
    this.deliveryDBProvider = deliveryDBProvider;
  }

  /**
   * A null DAO from the module raises NullPointerException with the given message.
   */
  @Override
  public SENDOTPDAO get() {
    return Preconditions.checkNotNull(
        module.provideSENDOTPDAO(deliveryDBProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static AppModule_ProvideSENDOTPDAOFactory create(
      AppModule module, Provider<DeliveryDB> deliveryDBProvider) {
    return new AppModule_ProvideSENDOTPDAOFactory(module, deliveryDBProvider);
  }

  /**
   * Takes the DAO from a DeliveryDB that is already resolved, with the same non-null check as
   * get().
   */
  public static SENDOTPDAO proxyProvideSENDOTPDAO(AppModule instance, DeliveryDB deliveryDB) {
    return Preconditions.checkNotNull(
        instance.provideSENDOTPDAO(deliveryDB),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
