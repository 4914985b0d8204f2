/*
 * Supplies FuelIoclHomeRepository instances for dependency injection. It pulls the web service,
 * the DAO and the executors from their providers and passes them to the constructor. get builds a
 * new repository on every call and keeps none, and create is the static way to wrap the three
 * providers in a factory.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.FuelIoclDAO;
import pcx.indianoil.in.utils.AppExecutors;

public final class FuelIoclHomeRepository_Factory implements Factory<FuelIoclHomeRepository> {
  private final Provider<DeliveryWebservice> deliveryWebserviceProvider;

  private final Provider<FuelIoclDAO> daoProvider;

  private final Provider<AppExecutors> executorProvider;

  public FuelIoclHomeRepository_Factory(Provider<DeliveryWebservice> deliveryWebserviceProvider,
      Provider<FuelIoclDAO> daoProvider, Provider<AppExecutors> executorProvider) {
    this.deliveryWebserviceProvider = deliveryWebserviceProvider;
    this.daoProvider = daoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FuelIoclHomeRepository get() {
    // Arguments go in the constructor's order: web service, DAO, executors.
    return new FuelIoclHomeRepository(deliveryWebserviceProvider.get(), daoProvider.get(), executorProvider.get());
  }

  public static FuelIoclHomeRepository_Factory create(
      Provider<DeliveryWebservice> deliveryWebserviceProvider, Provider<FuelIoclDAO> daoProvider,
      Provider<AppExecutors> executorProvider) {
    return new FuelIoclHomeRepository_Factory(deliveryWebserviceProvider, daoProvider, executorProvider);
  }
}
