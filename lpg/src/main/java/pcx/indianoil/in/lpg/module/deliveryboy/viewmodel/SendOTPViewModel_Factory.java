/*
 * Lets Dagger create SendOTPViewModel: each get takes a SendOTPRepository from the held provider
 * and passes it to a new view model. create is a static shortcut for the constructor.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pcx.indianoil.in.lpg.module.deliveryboy.repository.SendOTPRepository;

public final class SendOTPViewModel_Factory implements Factory<SendOTPViewModel> {
  private final Provider<SendOTPRepository> sendOTPRepositoryProvider;

  public SendOTPViewModel_Factory(Provider<SendOTPRepository> sendOTPRepositoryProvider) {
    this.sendOTPRepositoryProvider = sendOTPRepositoryProvider;
  }

  @Override
  public SendOTPViewModel get() {
    return new SendOTPViewModel(sendOTPRepositoryProvider.get());
  }

  public static SendOTPViewModel_Factory create(
      Provider<SendOTPRepository> sendOTPRepositoryProvider) {
    return new SendOTPViewModel_Factory(sendOTPRepositoryProvider);
  }
}
