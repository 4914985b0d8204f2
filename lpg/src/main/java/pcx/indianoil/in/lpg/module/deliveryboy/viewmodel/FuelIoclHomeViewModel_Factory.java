/*
 * Lets Dagger build FuelIoclHomeViewModel: each get takes a FuelIoclHomeRepository from the held
 * provider and passes it to a new view model. create is a static shortcut for the constructor.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.repository.FuelIoclHomeRepository;

public final class FuelIoclHomeViewModel_Factory implements Factory<FuelIoclHomeViewModel> {
  private final Provider<FuelIoclHomeRepository> repositoryProvider;

  public FuelIoclHomeViewModel_Factory(Provider<FuelIoclHomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FuelIoclHomeViewModel get() {
    return new FuelIoclHomeViewModel(repositoryProvider.get());
  }

  public static FuelIoclHomeViewModel_Factory create(
      Provider<FuelIoclHomeRepository> repositoryProvider) {
    return new FuelIoclHomeViewModel_Factory(repositoryProvider);
  }
}
