/*
 * Builds EcomOrderPresenter instances for Dagger: get() asks each of the three stored providers
 * for a contract, a scheduler provider and a composite disposable, and passes them in that order
 * to the presenter constructor. Every get() call asks the providers again, so whether two
 * presenters share these objects depends on how each provider is scoped. The static create and
 * newEcomOrderPresenter methods build the factory or a presenter without needing an existing
 * factory instance.
 */
package app.deli.com.snapble.ui.main.ecom_order.presenter;

import app.deli.com.snapble.ui.main.ecom_order.contract.IEcomOrderContract;
import app.deli.com.snapble.ui.main.ecom_order.view.IEcomOrderView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears only in type signatures and never reaches the constructor, so it fixes the presenter's
 * view type at compile time without affecting construction.
 */
public final class EcomOrderPresenter_Factory<V extends IEcomOrderView, I extends IEcomOrderContract>
    implements Factory<EcomOrderPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EcomOrderPresenter_Factory(final Provider<I> contractProvider, final Provider<SchedulerProvider> schedulerProvider, final Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EcomOrderPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IEcomOrderView, I extends IEcomOrderContract> EcomOrderPresenter<V, I> provideInstance(final Provider<I> contractProvider, final Provider<SchedulerProvider> schedulerProvider, final Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are resolved left to right, and if any of them throws, no presenter is
    // created.
    return new EcomOrderPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEcomOrderView, I extends IEcomOrderContract> EcomOrderPresenter_Factory<V, I> create(final Provider<I> contractProvider, final Provider<SchedulerProvider> schedulerProvider, final Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EcomOrderPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Skips providers entirely: the given objects go straight into the constructor, so repeated
   * calls with the same arguments yield presenters that share those instances.
   */
  public static <V extends IEcomOrderView, I extends IEcomOrderContract> EcomOrderPresenter<V, I> newEcomOrderPresenter(final I contract, final SchedulerProvider schedulerProvider, final CompositeDisposable compositeDisposable) {
    return new EcomOrderPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
