package app.deli.com.snapble.ui.main.app_info.presenter;

import app.deli.com.snapble.ui.main.app_info.contract.IAppInfoContract;
import app.deli.com.snapble.ui.main.app_info.view.IAppInfoView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AppInfoPresenter_Factory<V extends IAppInfoView, I extends IAppInfoContract>
    implements Factory<AppInfoPresenter<V, I>> {
  private final Provider<I> contractProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AppInfoPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AppInfoPresenter<V, I> get() {
    // Every call yields a new presenter. The CompositeDisposable it receives is whatever that
    // provider returns, so whether presenters share disposables is decided by the provider's
    // binding.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IAppInfoView, I extends IAppInfoContract> AppInfoPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AppInfoPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IAppInfoView, I extends IAppInfoContract> AppInfoPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AppInfoPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IAppInfoView, I extends IAppInfoContract> AppInfoPresenter<V, I> newAppInfoPresenter(
      I contract,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new AppInfoPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
