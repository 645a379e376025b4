package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter;

import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.ILovedListContract;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.ILovedListView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LovedListPresenter_Factory<V extends ILovedListView, I extends ILovedListContract>
    implements Factory<LovedListPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LovedListPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LovedListPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Providers are read in constructor-argument order: contract, scheduler, then disposable
   * container. Every call yields a distinct presenter, though the providers may hand back shared
   * dependencies.
   */
  public static <V extends ILovedListView, I extends ILovedListContract> LovedListPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LovedListPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * V is not tied to any argument, so callers fix it through the target type or explicit type
   * arguments.
   */
  public static <V extends ILovedListView, I extends ILovedListContract> LovedListPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LovedListPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ILovedListView, I extends ILovedListContract> LovedListPresenter<V, I> newLovedListPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new LovedListPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
