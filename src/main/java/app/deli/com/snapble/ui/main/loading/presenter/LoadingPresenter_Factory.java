/*
 * Builds LoadingPresenter instances from a contract, a SchedulerProvider and a
 * CompositeDisposable, each drawn from its own provider. The class is generic in the view and
 * contract types, so one implementation serves any pairing that meets the ILoadingView and
 * ILoadingContract bounds.
 */
package app.deli.com.snapble.ui.main.loading.presenter;

import app.deli.com.snapble.ui.main.loading.contract.ILoadingContract;
import app.deli.com.snapble.ui.main.loading.view.ILoadingView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears only in the returned type and no constructor argument depends on it, so the caller's
 * choice of view type is not checked here.
 */
public final class LoadingPresenter_Factory<
        V extends ILoadingView, I extends ILoadingContract>
    implements Factory<LoadingPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LoadingPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LoadingPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ILoadingView, I extends ILoadingContract>
      LoadingPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are asked in constructor-argument order: contract, scheduler, then disposable
    // container. A new presenter is built on every call, and each one gets whatever
    // CompositeDisposable the provider returns for that call.
    return new LoadingPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ILoadingView, I extends ILoadingContract>
      LoadingPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LoadingPresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter directly from resolved values, bypassing the providers.
   */
  public static <V extends ILoadingView, I extends ILoadingContract>
      LoadingPresenter<V, I> newLoadingPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new LoadingPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
