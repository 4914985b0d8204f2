/*
 * Dagger members injector that assigns a ViewModelProvider.Factory to
 * CreatePasswordOTPActivity.factoryModel when the activity is injected.
 */
package pcx.indianoil.in.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePasswordOTPActivity_MembersInjector implements MembersInjector<CreatePasswordOTPActivity> {
  private final Provider<ViewModelProvider.Factory> factoryModelProvider;

  public CreatePasswordOTPActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    this.factoryModelProvider = factoryModelProvider;
  }

  public static MembersInjector<CreatePasswordOTPActivity> create(
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    return new CreatePasswordOTPActivity_MembersInjector(factoryModelProvider);
  }

  @Override
  public void injectMembers(CreatePasswordOTPActivity instance) {
    // Takes a factory from the provider at each injection and writes it straight into the field.
    injectFactoryModel(instance, factoryModelProvider.get());
  }

  public static void injectFactoryModel(CreatePasswordOTPActivity instance,
      ViewModelProvider.Factory factoryModel) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.factoryModel = factoryModel;
  }
}
