/*
 * Dagger members injector for MaintenanceActivity that fills its two injected fields, the
 * DispatchingAndroidInjector and the ViewModelProvider.Factory, from the providers given to the
 * constructor or to create. injectMembers asks each provider for a value and hands it to the
 * static setter for that field.
 */
package pcx.indianoil.in.view;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryModelProvider;

  public MaintenanceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryModelProvider = factoryModelProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MaintenanceActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    return new MaintenanceActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryModelProvider);
  }

  @Override
  public void injectMembers(MaintenanceActivity instance) {
    // The dispatcher is set first, then the factory; neither setter reads the other field, so the
    // order does not change the result.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectFactoryModel(instance, factoryModelProvider.get());
  }

  public static void injectDispatchingAndroidInjector(MaintenanceActivity instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // Assigns directly, which works because the field is package-private and this class is in the
    // same package.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectFactoryModel(MaintenanceActivity instance,
      ViewModelProvider.Factory factoryModel) {
    instance.factoryModel = factoryModel;
  }
}
