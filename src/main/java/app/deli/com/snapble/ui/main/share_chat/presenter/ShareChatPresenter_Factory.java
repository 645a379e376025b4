/*
 * Creates ShareChatPresenter objects for Dagger. It is generic over the view type V and the
 * contract type I, so one factory class serves any pairing of those interfaces. Each get() pulls a
 * contract, a SchedulerProvider and a CompositeDisposable from the stored providers and passes
 * them to the presenter constructor in that order. V appears in no provider and is fixed only by
 * the type the caller asks for.
 */
package app.deli.com.snapble.ui.main.share_chat.presenter;

import app.deli.com.snapble.ui.main.share_chat.contract.IShareChatContract;
import app.deli.com.snapble.ui.main.share_chat.view.IShareChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShareChatPresenter_Factory<V extends IShareChatView, I extends IShareChatContract> implements Factory<ShareChatPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Fetched on each get(). If this provider is unscoped, every presenter receives its own
   * disposable container instead of sharing one.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ShareChatPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ShareChatPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IShareChatView, I extends IShareChatContract> ShareChatPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The three get() calls run left to right, so the contract is obtained before the scheduler
    // and the disposable.
    return new ShareChatPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IShareChatView, I extends IShareChatContract> ShareChatPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ShareChatPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IShareChatView, I extends IShareChatContract> ShareChatPresenter<V, I> newShareChatPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ShareChatPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
