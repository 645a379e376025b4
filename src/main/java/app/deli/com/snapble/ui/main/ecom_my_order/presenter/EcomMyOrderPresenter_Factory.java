/*
 * Builds EcomMyOrderPresenter objects for Dagger, generic over a view type V and a contract type
 * I, from a contract, a SchedulerProvider and a CompositeDisposable. The constructor and create()
 * both just store the three providers. get() routes through the static provideInstance, which
 * resolves each provider and calls the presenter constructor, so each get() returns a new
 * presenter. newEcomMyOrderPresenter takes values the caller has already resolved.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.presenter;

import app.deli.com.snapble.ui.main.ecom_my_order.contract.IEcomMyOrderContract;
import app.deli.com.snapble.ui.main.ecom_my_order.view.IEcomMyOrderView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears only in the presenter's result type; no field or argument here depends on it, so it
 * just carries the caller's chosen view type through.
 */
public final class EcomMyOrderPresenter_Factory<V extends IEcomMyOrderView, I extends IEcomMyOrderContract>
    implements Factory<EcomMyOrderPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EcomMyOrderPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EcomMyOrderPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IEcomMyOrderView, I extends IEcomMyOrderContract>
      EcomMyOrderPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are resolved in constructor order (contract, then schedulers, then disposables),
    // and each provider's get() is called once per presenter built.
    return new EcomMyOrderPresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEcomMyOrderView, I extends IEcomMyOrderContract>
      EcomMyOrderPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EcomMyOrderPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IEcomMyOrderView, I extends IEcomMyOrderContract>
      EcomMyOrderPresenter<V, I> newEcomMyOrderPresenter(I contract,
                                                  SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new EcomMyOrderPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
