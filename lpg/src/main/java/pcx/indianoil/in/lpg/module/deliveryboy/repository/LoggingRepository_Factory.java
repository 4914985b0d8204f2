/*
 * Supplies LoggingRepository instances for dependency injection from providers of the delivery web
 * service, task DAO and executors. get resolves each provider and builds a fresh repository on
 * every call, keeping no instance; create is a static shortcut that wraps the three providers.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.TaskDAO;
import pcx.indianoil.in.utils.AppExecutors;

public final class LoggingRepository_Factory implements Factory<LoggingRepository> {
  private final Provider<DeliveryWebservice> deliveryWebserviceProvider;

  private final Provider<TaskDAO> taskDAOProvider;

  private final Provider<AppExecutors> executorProvider;

  public LoggingRepository_Factory(Provider<DeliveryWebservice> deliveryWebserviceProvider,
      Provider<TaskDAO> taskDAOProvider, Provider<AppExecutors> executorProvider) {
    this.deliveryWebserviceProvider = deliveryWebserviceProvider;
    this.taskDAOProvider = taskDAOProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LoggingRepository get() {
    // The order web service, DAO, executors follows the LoggingRepository constructor, not that
    // class's field order, which declares the executors first.
    return new LoggingRepository(deliveryWebserviceProvider.get(), taskDAOProvider.get(), executorProvider.get());
  }

  public static LoggingRepository_Factory create(
      Provider<DeliveryWebservice> deliveryWebserviceProvider, Provider<TaskDAO> taskDAOProvider,
      Provider<AppExecutors> executorProvider) {
    return new LoggingRepository_Factory(deliveryWebserviceProvider, taskDAOProvider, executorProvider);
  }
}
