/*
 * Creates ShareOutsidePresenter objects from a contract, a SchedulerProvider and a
 * CompositeDisposable. The factory keeps a provider for each and, on get, reads all three and
 * calls the presenter constructor, so each get returns a new presenter. Type parameter V appears
 * in no argument; it only fixes the presenter's view type, chosen by the caller of create or
 * newShareOutsidePresenter.
 */
package app.deli.com.snapble.ui.main.share_outside.presenter;

import app.deli.com.snapble.ui.main.share_outside.contract.IShareOutsideContract;
import app.deli.com.snapble.ui.main.share_outside.view.IShareOutsideView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShareOutsidePresenter_Factory<
        V extends IShareOutsideView, I extends IShareOutsideContract>
    implements Factory<ShareOutsidePresenter<V, I>> {
  /**
   * Typed by I, so the contract type is fixed when the factory is created, not on each get.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Read on every get; if this provider returns a fresh CompositeDisposable each time, each
   * presenter gets its own.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ShareOutsidePresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ShareOutsidePresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IShareOutsideView, I extends IShareOutsideContract>
      ShareOutsidePresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments are fetched left to right, contract first, matching the constructor's parameter
    // order.
    return new ShareOutsidePresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IShareOutsideView, I extends IShareOutsideContract>
      ShareOutsidePresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ShareOutsidePresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IShareOutsideView, I extends IShareOutsideContract>
      ShareOutsidePresenter<V, I> newShareOutsidePresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ShareOutsidePresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
