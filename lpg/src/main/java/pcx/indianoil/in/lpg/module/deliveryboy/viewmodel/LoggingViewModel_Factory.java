/*
 * Lets Dagger create LoggingViewModel: each get takes a LoggingRepository from the held provider
 * and passes it to a new view model. create is a static shortcut for the constructor.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.repository.LoggingRepository;

public final class LoggingViewModel_Factory implements Factory<LoggingViewModel> {
  private final Provider<LoggingRepository> loggingRepositoryProvider;

  public LoggingViewModel_Factory(Provider<LoggingRepository> loggingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
  }

  @Override
  public LoggingViewModel get() {
    return new LoggingViewModel(loggingRepositoryProvider.get());
  }

  public static LoggingViewModel_Factory create(
      Provider<LoggingRepository> loggingRepositoryProvider) {
    return new LoggingViewModel_Factory(loggingRepositoryProvider);
  }
}
