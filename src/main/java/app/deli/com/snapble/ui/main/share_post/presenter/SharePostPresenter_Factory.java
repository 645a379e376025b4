/*
 * Builds SharePostPresenter objects from an interactor of type I, a SchedulerProvider and a
 * CompositeDisposable. get() calls provideInstance with the three stored providers.
 * provideInstance reads each provider once and passes the values to the presenter constructor in
 * the order interactor, scheduler, disposable. The static create and newSharePostPresenter give
 * the same result, one from providers and one from values that are already built. The view type V
 * appears only in the type parameters; no V value is passed in.
 */
package app.deli.com.snapble.ui.main.share_post.presenter;

import app.deli.com.snapble.ui.main.share_post.interactor.ISharePostInteractor;
import app.deli.com.snapble.ui.main.share_post.view.ISharePostView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SharePostPresenter_Factory<V extends ISharePostView, I extends ISharePostInteractor>
    implements Factory<SharePostPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public SharePostPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SharePostPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends ISharePostView, I extends ISharePostInteractor>
      SharePostPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    return new SharePostPresenter<>(
        contractProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends ISharePostView, I extends ISharePostInteractor>
      SharePostPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    return new SharePostPresenter_Factory<>(contractProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends ISharePostView, I extends ISharePostInteractor>
      SharePostPresenter<V, I> newSharePostPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SharePostPresenter<>(contract, schedulerProvider, disposable);
  }
}
