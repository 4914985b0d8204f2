/*
 * Injects FuelIoclHomeActivity by writing one value from each provider straight into its two
 * fields, the activity injector first and the ViewModel factory second. The providers are asked on
 * every injectMembers call, so each injected activity gets whatever they return at that moment.
 * The static inject methods write a single field and work without an instance of this injector.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.view.activity;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FuelIoclHomeActivity_MembersInjector implements MembersInjector<FuelIoclHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryModelProvider;

  public FuelIoclHomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryModelProvider = factoryModelProvider;
  }

  /**
   * create only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<FuelIoclHomeActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    return new FuelIoclHomeActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryModelProvider);
  }

  @Override
  public void injectMembers(FuelIoclHomeActivity instance) {
    // Neither value is checked for null here, so whatever a provider returns is written into the
    // field as it is.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectFactoryModel(instance, factoryModelProvider.get());
  }

  /**
   * Direct field write, so dispatchingAndroidInjector must stay non-private and in the same
   * package as FuelIoclHomeActivity.
   */
  public static void injectDispatchingAndroidInjector(FuelIoclHomeActivity instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Direct field write; FuelIoclHomeActivity.factoryModel has the same visibility rule as the
   * injector field above.
   */
  public static void injectFactoryModel(FuelIoclHomeActivity instance,
      ViewModelProvider.Factory factoryModel) {
    instance.factoryModel = factoryModel;
  }
}
