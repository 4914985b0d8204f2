/*
 * Adapts AppModule.provideTaskDAO to Dagger's Provider interface. Each get() resolves a DeliveryDB
 * from the stored provider and asks the module for its TaskDAO. No result is cached, so sharing
 * depends on the DeliveryDB provider.
 */
package pcx.indianoil.in.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.database.DeliveryDB;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.TaskDAO;

public final class AppModule_ProvideTaskDAOFactory implements Factory<TaskDAO> {
  private final AppModule module;

  private final Provider<DeliveryDB> deliveryDBProvider;

  public AppModule_ProvideTaskDAOFactory(
      AppModule module, Provider<DeliveryDB> deliveryDBProvider) {
    this.module = module;
    this.deliveryDBProvider = deliveryDBProvider;
  }

  /**
   * A null DAO from the module raises NullPointerException with the given message.
   */
  @Override
  public TaskDAO get() {
    return Preconditions.checkNotNull(
        module.provideTaskDAO(deliveryDBProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static AppModule_ProvideTaskDAOFactory create(
      AppModule module, Provider<DeliveryDB> deliveryDBProvider) {
    return new AppModule_ProvideTaskDAOFactory(module, deliveryDBProvider);
  }

  /**
   * Takes the DAO from a DeliveryDB that is already resolved, with the same non-null check as
   * get().
   */
  public static TaskDAO proxyProvideTaskDAO(AppModule instance, DeliveryDB deliveryDB) {
    return Preconditions.checkNotNull(
        instance.provideTaskDAO(deliveryDB),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
