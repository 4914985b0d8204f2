/*
 * Dagger factory that builds a ValidateOTPViewModel, pulling the repository from the provider at
 * each call.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.repository.ValidateOTPRepository;

public final class ValidateOTPViewModel_Factory implements Factory<ValidateOTPViewModel> {
    private final Provider<ValidateOTPRepository> validateOTPRepositoryProvider;

    public ValidateOTPViewModel_Factory(Provider<ValidateOTPRepository> validateOTPRepositoryProvider) {
        this.validateOTPRepositoryProvider = validateOTPRepositoryProvider;
    }

    @Override
    public ValidateOTPViewModel get() {
        // Each get() creates a new view model and asks the provider for the repository again;
        // nothing is cached here.
        return new ValidateOTPViewModel(validateOTPRepositoryProvider.get());
    }

    /**
     * Static entry point that only wraps the given provider in a new factory.
     */
    public static ValidateOTPViewModel_Factory create(Provider<ValidateOTPRepository> validateOTPRepositoryProvider) {
        return new ValidateOTPViewModel_Factory(validateOTPRepositoryProvider);
    }
}
