/*
 * Supplies GenerateEmailOTPRepository instances for dependency injection from four providers: web
 * service, OTP DAO, executors and HTTP interceptor. Each get call resolves every provider once and
 * builds a new repository; nothing is cached here. create is the static way to assemble the
 * factory from the same four providers.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.SENDOTPDAO;
import pcx.indianoil.in.utils.AppExecutors;
import pcx.indianoil.in.utils.HttpInterceptor;

public final class GenerateEmailOTPRepository_Factory implements Factory<GenerateEmailOTPRepository> {
  private final Provider<DeliveryWebservice> taskWebserviceProvider;

  private final Provider<SENDOTPDAO> sendotpdaoProvider;

  private final Provider<AppExecutors> executorProvider;

  private final Provider<HttpInterceptor> interceptorProvider;

  public GenerateEmailOTPRepository_Factory(Provider<DeliveryWebservice> taskWebserviceProvider,
      Provider<SENDOTPDAO> sendotpdaoProvider, Provider<AppExecutors> executorProvider,
      Provider<HttpInterceptor> interceptorProvider) {
    this.taskWebserviceProvider = taskWebserviceProvider;
    this.sendotpdaoProvider = sendotpdaoProvider;
    this.executorProvider = executorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public GenerateEmailOTPRepository get() {
    // The order must match the repository constructor: web service, OTP DAO, executors,
    // interceptor. All four types differ, so a mismatch fails to compile instead of silently
    // swapping dependencies.
    return new GenerateEmailOTPRepository(taskWebserviceProvider.get(), sendotpdaoProvider.get(), executorProvider.get(), interceptorProvider.get());
  }

  public static GenerateEmailOTPRepository_Factory create(
      Provider<DeliveryWebservice> taskWebserviceProvider, Provider<SENDOTPDAO> sendotpdaoProvider,
      Provider<AppExecutors> executorProvider, Provider<HttpInterceptor> interceptorProvider) {
    return new GenerateEmailOTPRepository_Factory(taskWebserviceProvider, sendotpdaoProvider, executorProvider, interceptorProvider);
  }
}
