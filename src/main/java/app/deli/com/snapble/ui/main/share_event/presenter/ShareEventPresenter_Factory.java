/*
 * Builds ShareEventPresenter instances from three providers: the interactor typed I, a
 * SchedulerProvider and a CompositeDisposable. get() delegates to the static provideInstance.
 * provideInstance pulls one value from each provider and passes them to the presenter constructor
 * in that order. create wraps the providers in a factory, and newShareEventPresenter takes values
 * that are already resolved.
 */
package app.deli.com.snapble.ui.main.share_event.presenter;

import app.deli.com.snapble.ui.main.share_event.interactor.IShareEventInteractor;
import app.deli.com.snapble.ui.main.share_event.view.IShareEventView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShareEventPresenter_Factory<V extends IShareEventView, I extends IShareEventInteractor>
    implements Factory<ShareEventPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ShareEventPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ShareEventPresenter<V, I> get() {
    // Each call builds a new presenter and queries every provider again, so whether the
    // dependencies are shared depends on how those providers are scoped.
    return provideInstance(contractProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends IShareEventView, I extends IShareEventInteractor>
      ShareEventPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    return new ShareEventPresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends IShareEventView, I extends IShareEventInteractor>
      ShareEventPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    return new ShareEventPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Same construction as provideInstance, but for callers that already hold the three objects
   * rather than providers.
   */
  public static <V extends IShareEventView, I extends IShareEventInteractor>
      ShareEventPresenter<V, I> newShareEventPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new ShareEventPresenter<V, I>(contract, schedulerProvider, disposable);
  }
}
