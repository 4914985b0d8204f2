/*
 * Lets Dagger create GenerateEmailOTPViewModel. It holds the provider of
 * GenerateEmailOTPRepository, and each get takes a repository from it and builds a new view model.
 * The static create method only wraps the constructor, so both ways give an equal factory.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.repository.GenerateEmailOTPRepository;

public final class GenerateEmailOTPViewModel_Factory implements Factory<GenerateEmailOTPViewModel> {
  private final Provider<GenerateEmailOTPRepository> generateEmailOTPRepositoryProvider;

  public GenerateEmailOTPViewModel_Factory(
      Provider<GenerateEmailOTPRepository> generateEmailOTPRepositoryProvider) {
    this.generateEmailOTPRepositoryProvider = generateEmailOTPRepositoryProvider;
  }

  @Override
  public GenerateEmailOTPViewModel get() {
    return new GenerateEmailOTPViewModel(generateEmailOTPRepositoryProvider.get());
  }

  public static GenerateEmailOTPViewModel_Factory create(
      Provider<GenerateEmailOTPRepository> generateEmailOTPRepositoryProvider) {
    return new GenerateEmailOTPViewModel_Factory(generateEmailOTPRepositoryProvider);
  }
}
