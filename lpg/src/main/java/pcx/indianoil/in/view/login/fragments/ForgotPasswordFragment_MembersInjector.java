/*
 * Injects ForgotPasswordFragment's dispatcher and view-model factory fields. The providers passed
 * to create or the constructor are stored as they are. Each injectMembers call fetches a value
 * from each provider with get() and assigns it through the static setters.
 */
package pcx.indianoil.in.view.login.fragments;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryModelProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryModelProvider = factoryModelProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    return new ForgotPasswordFragment_MembersInjector(
        dispatchingAndroidInjectorProvider, factoryModelProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // The dispatcher is set before the factory; the fragment's activityInjector returns this
    // dispatcher, so it stays null until this runs on the instance.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectFactoryModel(instance, factoryModelProvider.get());
  }

  /**
   * Direct field assignment compiles because the fragment's fields are package-visible and share
   * this package.
   */
  public static void injectDispatchingAndroidInjector(ForgotPasswordFragment instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectFactoryModel(ForgotPasswordFragment instance,
      ViewModelProvider.Factory factoryModel) {
    instance.factoryModel = factoryModel;
  }
}
