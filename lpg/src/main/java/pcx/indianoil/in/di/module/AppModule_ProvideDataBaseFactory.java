/*
 * Adapts AppModule.provideDataBase to Dagger's Provider interface. It keeps the module and an
 * Application provider, and each get() resolves the Application and asks the module for a
 * DeliveryDB. Nothing is cached here, so each get() builds a new database object.
 */
package pcx.indianoil.in.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.database.DeliveryDB;

public final class AppModule_ProvideDataBaseFactory implements Factory<DeliveryDB> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideDataBaseFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A null result from the module raises NullPointerException with the given message.
   */
  @Override
  public DeliveryDB get() {
    return Preconditions.checkNotNull(
        module.provideDataBase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static AppModule_ProvideDataBaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideDataBaseFactory(module, applicationProvider);
  }

  /**
   * Builds the database from an Application that is already resolved, with the same non-null check
   * as get().
   */
  public static DeliveryDB proxyProvideDataBase(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideDataBase(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
