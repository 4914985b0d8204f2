/*
 * Dagger MembersInjector for RegisterFragment. It holds providers for a
 * DispatchingAndroidInjector<Activity> and a ViewModelProvider.Factory; injectMembers asks each
 * provider for a value and writes it into the matching field of the fragment.
 */
package pcx.indianoil.in.view.login.fragments;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryModelProvider;

  public RegisterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryModelProvider = factoryModelProvider;
  }

  /**
   * Only wraps the two providers, so nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<RegisterFragment> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    return new RegisterFragment_MembersInjector(dispatchingAndroidInjectorProvider, factoryModelProvider);
  }

  /**
   * Calls each provider on every injection, so an unscoped provider may hand each fragment a new
   * instance.
   */
  @Override
  public void injectMembers(RegisterFragment instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectFactoryModel(instance, factoryModelProvider.get());
  }

  /**
   * The static setters let each field be injected on its own. They assign RegisterFragment's
   * fields directly, so those fields must be accessible from this package.
   */
  public static void injectDispatchingAndroidInjector(RegisterFragment instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectFactoryModel(RegisterFragment instance,
      ViewModelProvider.Factory factoryModel) {
    instance.factoryModel = factoryModel;
  }
}
