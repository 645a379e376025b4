/*
 * Supplies FrgDealDetailPresenter instances for injection, typed by a view parameter V and a
 * contract parameter C. The three providers are kept from construction. Each get() resolves the
 * contract, the scheduler provider and the composite disposable in that order, then passes them to
 * a new presenter. The static create and newFrgDealDetailPresenter methods give the same result,
 * one without an instance and one with values already in hand.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.presenter;

import app.deli.com.snapble.ui.main.frg_deal_detail.contract.IFrgDealDetailContract;
import app.deli.com.snapble.ui.main.frg_deal_detail.view.IFrgDealDetailView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears in no field or argument and only types the returned presenter, so one factory serves
 * any view type bounded by IFrgDealDetailView.
 */
public final class FrgDealDetailPresenter_Factory<
        V extends IFrgDealDetailView, C extends IFrgDealDetailContract>
    implements Factory<FrgDealDetailPresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgDealDetailPresenter_Factory(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgDealDetailPresenter<V, C> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgDealDetailView, C extends IFrgDealDetailContract>
      FrgDealDetailPresenter<V, C> provideInstance(
          Provider<C> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each call yields a new presenter and asks compositeDisposableProvider afresh, so whether
    // presenters share a CompositeDisposable depends only on how that provider is bound.
    return new FrgDealDetailPresenter<V, C>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgDealDetailView, C extends IFrgDealDetailContract>
      FrgDealDetailPresenter_Factory<V, C> create(
          Provider<C> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgDealDetailPresenter_Factory<V, C>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgDealDetailView, C extends IFrgDealDetailContract>
      FrgDealDetailPresenter<V, C> newFrgDealDetailPresenter(
          C contract,
          SchedulerProvider schedulerProvider,
          CompositeDisposable compositeDisposable) {
    return new FrgDealDetailPresenter<V, C>(contract, schedulerProvider, compositeDisposable);
  }
}
