/*
 * Lets Dagger create ValidateEmailOTPViewModel. It holds the provider of
 * ValidateEmailOTPRepository, and each get takes a repository from it and builds a new view model.
 * The static create method only wraps the constructor, so both ways give an equal factory.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.repository.ValidateEmailOTPRepository;

public final class ValidateEmailOTPViewModel_Factory
    implements Factory<ValidateEmailOTPViewModel> {
  private final Provider<ValidateEmailOTPRepository> validateEmailOTPRepositoryProvider;

  public ValidateEmailOTPViewModel_Factory(
      Provider<ValidateEmailOTPRepository> validateEmailOTPRepositoryProvider) {
    this.validateEmailOTPRepositoryProvider = validateEmailOTPRepositoryProvider;
  }

  @Override
  public ValidateEmailOTPViewModel get() {
    return new ValidateEmailOTPViewModel(validateEmailOTPRepositoryProvider.get());
  }

  public static ValidateEmailOTPViewModel_Factory create(
      Provider<ValidateEmailOTPRepository> validateEmailOTPRepositoryProvider) {
    return new ValidateEmailOTPViewModel_Factory(validateEmailOTPRepositoryProvider);
  }
}
