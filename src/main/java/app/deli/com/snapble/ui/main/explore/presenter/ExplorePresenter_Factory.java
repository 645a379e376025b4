/*
 * Builds ExplorePresenter instances for Dagger: get() asks its three providers for a contract, a
 * scheduler provider and a composite disposable, and passes them in that order to the presenter
 * constructor. Every call asks the providers again, so whether presenters share these dependencies
 * depends on the providers' scoping. The static methods build a factory from providers, or a
 * presenter from objects already in hand.
 */
package app.deli.com.snapble.ui.main.explore.presenter;

import app.deli.com.snapble.ui.main.explore.contract.IExploreContract;
import app.deli.com.snapble.ui.main.explore.view.IExploreView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears only in type signatures and fixes the presenter's view type without being used in
 * construction.
 */
public final class ExplorePresenter_Factory<V extends IExploreView, I extends IExploreContract>
    implements Factory<ExplorePresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ExplorePresenter_Factory(final Provider<I> contractProvider, final Provider<SchedulerProvider> schedulerProvider, final Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ExplorePresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IExploreView, I extends IExploreContract> ExplorePresenter<V, I> provideInstance(final Provider<I> contractProvider, final Provider<SchedulerProvider> schedulerProvider, final Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments are resolved left to right. A provider that throws stops construction before the
    // presenter exists.
    return new ExplorePresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing yet; dependencies are fetched later, on each
   * get().
   */
  public static <V extends IExploreView, I extends IExploreContract> ExplorePresenter_Factory<V, I> create(final Provider<I> contractProvider, final Provider<SchedulerProvider> schedulerProvider, final Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ExplorePresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Bypasses providers, so every presenter built with the same arguments shares those exact
   * contract, scheduler and disposable instances.
   */
  public static <V extends IExploreView, I extends IExploreContract> ExplorePresenter<V, I> newExplorePresenter(final I contract, final SchedulerProvider schedulerProvider, final CompositeDisposable compositeDisposable) {
    return new ExplorePresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
