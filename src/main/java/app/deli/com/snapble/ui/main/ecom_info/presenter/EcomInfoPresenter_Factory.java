/*
 * Builds EcomInfoPresenter objects from a contract, a SchedulerProvider and a CompositeDisposable.
 * get() asks each of the three providers for a value and constructs the presenter through
 * provideInstance. create and newEcomInfoPresenter offer the same construction from providers or
 * from ready instances.
 */
package app.deli.com.snapble.ui.main.ecom_info.presenter;

import app.deli.com.snapble.ui.main.ecom_info.contract.IEcomInfoContract;
import app.deli.com.snapble.ui.main.ecom_info.view.IEcomInfoView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EcomInfoPresenter_Factory<V extends IEcomInfoView, I extends IEcomInfoContract> implements Factory<EcomInfoPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * A CompositeDisposable is requested on every get(), so two presenters share one only if this
   * provider returns the same object.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EcomInfoPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EcomInfoPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IEcomInfoView, I extends IEcomInfoContract> EcomInfoPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are queried in the order contract, scheduler, disposable, and a new presenter is
    // constructed on every call.
    return new EcomInfoPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()) ;
  }

  public static <V extends IEcomInfoView, I extends IEcomInfoContract> EcomInfoPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EcomInfoPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from supplied instances, with no provider lookups.
   */
  public static <V extends IEcomInfoView, I extends IEcomInfoContract> EcomInfoPresenter<V, I> newEcomInfoPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new EcomInfoPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
