/*
 * Builds ExploreEventPresenter objects for injection from three providers: an explore-event
 * contract of type I, a scheduler provider and a CompositeDisposable. get forwards the stored
 * providers to provideInstance, which reads each one once and calls the presenter constructor, so
 * every get yields a distinct presenter. The type parameter V fixes only the presenter's view type
 * at the injection site; no view is passed to the constructor.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.presenter;

import app.deli.com.snapble.ui.main.explore_event_detail.contract.IExploreEventContract;
import app.deli.com.snapble.ui.main.explore_event_detail.view.IExploreEventView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Both type parameters are bounded, so only subtypes of IExploreEventView and
 * IExploreEventContract can be bound through this factory.
 */
public final class ExploreEventPresenter_Factory<V extends IExploreEventView, I extends IExploreEventContract> implements Factory<ExploreEventPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ExploreEventPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ExploreEventPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Providers are read left to right: contract, then schedulers, then the disposable container.
   * Whether two presenters share one CompositeDisposable depends on that provider, not on this
   * method.
   */
  public static <V extends IExploreEventView, I extends IExploreEventContract> ExploreEventPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ExploreEventPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IExploreEventView, I extends IExploreEventContract> ExploreEventPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ExploreEventPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Constructs a presenter directly from ready-made dependencies, without providers.
   */
  public static <V extends IExploreEventView, I extends IExploreEventContract> ExploreEventPresenter<V, I> newExploreEventPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ExploreEventPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
