package app.deli.com.snapble.ui.main.explore_all_list.presenter;

import app.deli.com.snapble.ui.main.explore_all_list.contract.IExploreAllListContract;
import app.deli.com.snapble.ui.main.explore_all_list.view.IExploreAllListFragment;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V is not used by any argument here; it only fixes the view type of the presenter that is
 * returned.
 */
public final class ExploreAllListPresenter_Factory<
        V extends IExploreAllListFragment, I extends IExploreAllListContract>
    implements Factory<ExploreAllListPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ExploreAllListPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ExploreAllListPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IExploreAllListFragment, I extends IExploreAllListContract>
      ExploreAllListPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each call yields a new presenter, but the contract, scheduler provider and disposable
    // container it holds are whatever the providers return, possibly shared.
    return new ExploreAllListPresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IExploreAllListFragment, I extends IExploreAllListContract>
      ExploreAllListPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ExploreAllListPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller must supply all three dependencies.
   */
  public static <V extends IExploreAllListFragment, I extends IExploreAllListContract>
      ExploreAllListPresenter<V, I> newExploreAllListPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ExploreAllListPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
