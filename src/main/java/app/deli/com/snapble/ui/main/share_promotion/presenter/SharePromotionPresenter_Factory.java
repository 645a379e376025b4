/*
 * Builds SharePromotionPresenter instances for Dagger by pulling a contract, a SchedulerProvider
 * and a CompositeDisposable from three providers and passing them to the presenter constructor.
 * get() delegates to the static provideInstance, so code without a factory instance can reuse the
 * same wiring. create() wraps the providers into a factory, and newSharePromotionPresenter skips
 * providers when the values are already in hand. Nothing is cached here: each get() asks every
 * provider again and returns a new presenter.
 */
package app.deli.com.snapble.ui.main.share_promotion.presenter;

import app.deli.com.snapble.ui.main.share_promotion.contract.ISharePromotionContract;
import app.deli.com.snapble.ui.main.share_promotion.view.ISharePromotionView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V only types the returned presenter; no view object passes through this factory.
 */
public final class SharePromotionPresenter_Factory<V extends ISharePromotionView, I extends ISharePromotionContract> implements Factory<SharePromotionPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SharePromotionPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SharePromotionPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ISharePromotionView, I extends ISharePromotionContract> SharePromotionPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are read in constructor-parameter order (contract, schedulers, disposables).
    // Whether a provider hands back a new or a shared object depends on that binding's scope, not
    // on this factory.
    return new SharePromotionPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISharePromotionView, I extends ISharePromotionContract> SharePromotionPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SharePromotionPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ISharePromotionView, I extends ISharePromotionContract> SharePromotionPresenter<V, I> newSharePromotionPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Same constructor call as provideInstance, for callers that already hold the three
    // dependencies.
    return new SharePromotionPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
