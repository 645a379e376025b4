/*
 * Builds PushDetailPostPresenter objects by taking a contract, a scheduler provider and a
 * composite disposable from three Providers and passing them to the presenter constructor. get()
 * hands off to the static provideInstance, which calls each provider's get() once for every
 * presenter it builds. create wraps the providers in a new factory, and newPushDetailPostPresenter
 * builds a presenter from values the caller already holds. The factory keeps no state besides the
 * three provider references set at construction.
 */
package app.deli.com.snapble.ui.main.push_detail_post.presenter;

import app.deli.com.snapble.ui.main.push_detail_post.contract.IPushDetailPostContract;
import app.deli.com.snapble.ui.main.push_detail_post.view.IPushDetailPostView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PushDetailPostPresenter_Factory<V extends IPushDetailPostView, I extends IPushDetailPostContract>
    implements Factory<PushDetailPostPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PushDetailPostPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PushDetailPostPresenter<V, I> get() {
    // Every call builds a new presenter object; whether its dependencies are new too depends on
    // the providers given to the constructor.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IPushDetailPostView, I extends IPushDetailPostContract>
      PushDetailPostPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are queried once each, in constructor argument order: contract, scheduler
    // provider, then disposable container.
    return new PushDetailPostPresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IPushDetailPostView, I extends IPushDetailPostContract>
      PushDetailPostPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PushDetailPostPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IPushDetailPostView, I extends IPushDetailPostContract>
      PushDetailPostPresenter<V, I> newPushDetailPostPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Skips the providers, so the caller must supply every dependency itself.
    return new PushDetailPostPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
