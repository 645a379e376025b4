/*
 * Builds CartDetailPresenter objects for injection from three providers: the contract, a
 * SchedulerProvider and a CompositeDisposable. The providers are stored at construction. Each get
 * call passes them to the static provideInstance, which reads each provider once and calls the
 * presenter constructor. The static create and newCartDetailPresenter methods let callers build
 * the factory or a presenter without an instance.
 */
package app.deli.com.snapble.ui.main.cart_detail.presenter;

import app.deli.com.snapble.ui.main.cart_detail.contract.ICartDetailContract;
import app.deli.com.snapble.ui.main.cart_detail.view.ICartDetailView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V has no matching provider or constructor argument, so the view type is set only by the generic
 * type the caller asks for.
 */
public final class CartDetailPresenter_Factory<V extends ICartDetailView, I extends ICartDetailContract> implements Factory<CartDetailPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CartDetailPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CartDetailPresenter<V, I> get() {
    // Each call asks all three providers again, so it is the providers that decide whether
    // presenters share dependencies.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ICartDetailView, I extends ICartDetailContract> CartDetailPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The get calls run in constructor parameter order: contract, then scheduler, then disposable
    // container.
    return new CartDetailPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Only stores the providers, so no dependency is resolved until get runs.
   */
  public static <V extends ICartDetailView, I extends ICartDetailContract> CartDetailPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CartDetailPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Skips the providers and passes already-built values straight to the constructor.
   */
  public static <V extends ICartDetailView, I extends ICartDetailContract> CartDetailPresenter<V, I> newCartDetailPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new CartDetailPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
