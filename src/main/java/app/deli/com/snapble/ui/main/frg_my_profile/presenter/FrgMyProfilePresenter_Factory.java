/*
 * Builds FrgMyProfilePresenter instances for Dagger from three javax.inject Providers: a contract,
 * a SchedulerProvider and an RxJava CompositeDisposable. create or the constructor stores the
 * providers. Each get() then hands them to the static provideInstance, which resolves them and
 * calls the presenter constructor. newFrgMyProfilePresenter does the same construction from values
 * that are already resolved. Only C constrains an argument; V is carried through to the result
 * type and no argument uses it.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.presenter;

import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract;
import app.deli.com.snapble.ui.main.frg_my_profile.view.IFrgMyProfileView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FrgMyProfilePresenter_Factory<V extends IFrgMyProfileView, C extends IFrgMyProfileContract> implements Factory<FrgMyProfilePresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgMyProfilePresenter_Factory(Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgMyProfilePresenter<V, C> get() {
    // Every call resolves all three providers again, so whether two presenters share a contract or
    // disposable depends on how those providers are bound.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgMyProfileView, C extends IFrgMyProfileContract> FrgMyProfilePresenter<V, C> provideInstance(
      Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are resolved left to right, and the arguments must stay in the constructor's
    // order: contract, scheduler provider, disposable.
    return new FrgMyProfilePresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgMyProfileView, C extends IFrgMyProfileContract> FrgMyProfilePresenter_Factory<V, C> create(
      Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgMyProfilePresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * For callers that already hold the dependencies; no Provider lookup happens here.
   */
  public static <V extends IFrgMyProfileView, C extends IFrgMyProfileContract> FrgMyProfilePresenter<V, C> newFrgMyProfilePresenter(
      C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FrgMyProfilePresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
