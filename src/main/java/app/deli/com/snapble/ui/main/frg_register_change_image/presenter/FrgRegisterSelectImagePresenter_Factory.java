/*
 * Builds the select-image presenter for the registration change-image screen from three
 * dependencies: a contract of type C, a SchedulerProvider and a CompositeDisposable. A container
 * keeps an instance made by create and calls get, which pulls one value from each stored provider
 * and passes them to the presenter constructor in that fixed order.
 * newFrgRegisterSelectImagePresenter does the same construction from values already in hand, with
 * no providers involved.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image.presenter;

import app.deli.com.snapble.ui.main.frg_register_change_image.contract.IFrgRegisterSelectImageContract;
import app.deli.com.snapble.ui.main.frg_register_change_image.view.IFrgRegisterSelectImageView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V is never used to pick a dependency; it only types the resulting presenter, so the caller can
 * choose any view type within the bound.
 */
public final class FrgRegisterSelectImagePresenter_Factory<V extends IFrgRegisterSelectImageView, C extends IFrgRegisterSelectImageContract> implements Factory<FrgRegisterSelectImagePresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgRegisterSelectImagePresenter_Factory(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgRegisterSelectImagePresenter<V, C> get() {
    // Each call resolves the three providers again, so whether two presenters share a contract,
    // scheduler or disposable container depends on how those providers are bound.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgRegisterSelectImageView, C extends IFrgRegisterSelectImageContract> FrgRegisterSelectImagePresenter<V, C> provideInstance(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgRegisterSelectImagePresenter<V, C>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Only stores the providers without calling them; nothing is resolved until get.
   */
  public static <V extends IFrgRegisterSelectImageView, C extends IFrgRegisterSelectImageContract> FrgRegisterSelectImagePresenter_Factory<V, C> create(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgRegisterSelectImagePresenter_Factory<V, C>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgRegisterSelectImageView, C extends IFrgRegisterSelectImageContract> FrgRegisterSelectImagePresenter<V, C> newFrgRegisterSelectImagePresenter(
      C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FrgRegisterSelectImagePresenter<V, C>(
        contract, schedulerProvider, compositeDisposable);
  }
}
