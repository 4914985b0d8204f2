/*
 * Fills WelcomeActivity's two injected fields from providers. create and the constructor only keep
 * the providers, so nothing is fetched until injectMembers runs. injectMembers then calls get()
 * once on each provider, dispatcher first and factory second, and hands each value to a static
 * setter.
 */
package pcx.indianoil.in.view.login;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryModelProvider;

  public WelcomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryModelProvider = factoryModelProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryModelProvider) {
    return new WelcomeActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, factoryModelProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectFactoryModel(instance, factoryModelProvider.get());
  }

  /**
   * The static setters write the fields directly, which needs them non-private and reachable from
   * this package; either can set one field on its own.
   */
  public static void injectDispatchingAndroidInjector(WelcomeActivity instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectFactoryModel(WelcomeActivity instance,
      ViewModelProvider.Factory factoryModel) {
    instance.factoryModel = factoryModel;
  }
}
