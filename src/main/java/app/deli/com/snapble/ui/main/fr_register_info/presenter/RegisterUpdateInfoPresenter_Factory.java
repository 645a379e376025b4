package app.deli.com.snapble.ui.main.fr_register_info.presenter;

import app.deli.com.snapble.ui.main.fr_register_info.contract.IRegisterUpdateInfoContract;
import app.deli.com.snapble.ui.main.fr_register_info.view.IRegisterUpdateInfoView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterUpdateInfoPresenter_Factory<V extends IRegisterUpdateInfoView, I extends IRegisterUpdateInfoContract> implements Factory<RegisterUpdateInfoPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterUpdateInfoPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterUpdateInfoPresenter<V, I> get() {
    // Returns a new presenter on each call. The CompositeDisposable it holds is whatever
    // compositeDisposableProvider returns, whether shared or fresh.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IRegisterUpdateInfoView, I extends IRegisterUpdateInfoContract> RegisterUpdateInfoPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterUpdateInfoPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IRegisterUpdateInfoView, I extends IRegisterUpdateInfoContract> RegisterUpdateInfoPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterUpdateInfoPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds the presenter from values already in hand, without consulting any provider.
   */
  public static <V extends IRegisterUpdateInfoView, I extends IRegisterUpdateInfoContract> RegisterUpdateInfoPresenter<V, I> newRegisterUpdateInfoPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new RegisterUpdateInfoPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
