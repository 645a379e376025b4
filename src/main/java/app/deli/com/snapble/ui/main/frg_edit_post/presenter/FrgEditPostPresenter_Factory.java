/*
 * Builds edit-post presenters from three providers: a contract, a SchedulerProvider and a
 * CompositeDisposable. get() hands the stored providers to the static provideInstance, which reads
 * one value from each provider on every call and passes them to the presenter constructor. Each
 * get() therefore yields a new presenter, while any sharing of its parts is left to the providers.
 * create() wraps providers in a factory, and newFrgEditPostPresenter builds a presenter from
 * values already in hand.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.presenter;

import app.deli.com.snapble.ui.main.frg_edit_post.contract.IFrgEditPostContract;
import app.deli.com.snapble.ui.main.frg_edit_post.view.IFrgEditPostView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears in no constructor argument, so the caller picks the view type freely; only C must
 * match the contract provider.
 */
public final class FrgEditPostPresenter_Factory<V extends IFrgEditPostView, C extends IFrgEditPostContract> implements Factory<FrgEditPostPresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgEditPostPresenter_Factory(Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgEditPostPresenter<V, C> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgEditPostView, C extends IFrgEditPostContract> FrgEditPostPresenter<V, C> provideInstance(
      Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are read here at call time rather than when the factory is built, so the factory
    // can exist before its dependencies can be produced.
    return new FrgEditPostPresenter<V, C>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgEditPostView, C extends IFrgEditPostContract> FrgEditPostPresenter_Factory<V, C> create(
      Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgEditPostPresenter_Factory<V, C>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgEditPostView, C extends IFrgEditPostContract> FrgEditPostPresenter<V, C> newFrgEditPostPresenter(
      C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FrgEditPostPresenter<V, C>(contract, schedulerProvider, compositeDisposable);
  }
}
