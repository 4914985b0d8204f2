/*
 * Adapts AppModule.provideFuelIoclDAO to Dagger's Provider interface. Each get() resolves a
 * DeliveryDB from the stored provider and asks the module for that database's FuelIoclDAO. The
 * factory keeps no result, so sharing depends entirely on what the DeliveryDB provider returns.
 */
package pcx.indianoil.in.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.database.DeliveryDB;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.FuelIoclDAO;

public final class AppModule_ProvideFuelIoclDAOFactory implements Factory<FuelIoclDAO> {
  private final AppModule module;

  private final Provider<DeliveryDB> deliveryDBProvider;

  public AppModule_ProvideFuelIoclDAOFactory(
      AppModule module, Provider<DeliveryDB> deliveryDBProvider) {
    this.module = module;
    this.deliveryDBProvider = deliveryDBProvider;
  }

  /**
   * A null DAO from the module raises NullPointerException with the given message.
   */
  @Override
  public FuelIoclDAO get() {
    return Preconditions.checkNotNull(
        module.provideFuelIoclDAO(deliveryDBProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static AppModule_ProvideFuelIoclDAOFactory create(
      AppModule module, Provider<DeliveryDB> deliveryDBProvider) {
    return new AppModule_ProvideFuelIoclDAOFactory(module, deliveryDBProvider);
  }

  /**
   * Takes the DAO from a DeliveryDB that is already resolved, with the same non-null check as
   * get().
   */
  public static FuelIoclDAO proxyProvideFuelIoclDAO(AppModule instance, DeliveryDB deliveryDB) {
    return Preconditions.checkNotNull(
        instance.provideFuelIoclDAO(deliveryDB),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
