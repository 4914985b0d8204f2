/*
 * Builds ValidateOTPRepository from four Providers stored at construction. Each get() obtains a
 * value from every provider and calls the repository constructor, so every call returns a new
 * repository. No instance is held by the factory.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.SENDOTPDAO;
import pcx.indianoil.in.utils.AppExecutors;
import pcx.indianoil.in.utils.HttpInterceptor;

public final class ValidateOTPRepository_Factory implements Factory<ValidateOTPRepository> {
  private final Provider<DeliveryWebservice> taskWebserviceProvider;

  private final Provider<SENDOTPDAO> sendotpdaoProvider;

  private final Provider<AppExecutors> executorProvider;

  private final Provider<HttpInterceptor> interceptorProvider;

  public ValidateOTPRepository_Factory(Provider<DeliveryWebservice> taskWebserviceProvider,
      Provider<SENDOTPDAO> sendotpdaoProvider, Provider<AppExecutors> executorProvider,
      Provider<HttpInterceptor> interceptorProvider) {
    this.taskWebserviceProvider = taskWebserviceProvider;
    this.sendotpdaoProvider = sendotpdaoProvider;
    this.executorProvider = executorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ValidateOTPRepository_Factory create(
      Provider<DeliveryWebservice> taskWebserviceProvider,
      Provider<SENDOTPDAO> sendotpdaoProvider, Provider<AppExecutors> executorProvider,
      Provider<HttpInterceptor> interceptorProvider) {
    return new ValidateOTPRepository_Factory(taskWebserviceProvider, sendotpdaoProvider,
      executorProvider, interceptorProvider);
  }

  /**
   * The argument order must match the ValidateOTPRepository constructor: webservice, DAO,
   * executors, then interceptor.
   */
  @Override
  public ValidateOTPRepository get() {
    return new ValidateOTPRepository(taskWebserviceProvider.get(), sendotpdaoProvider.get(),
        executorProvider.get(), interceptorProvider.get());
  }
}
