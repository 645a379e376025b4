/*
 * Builds FrgSearchChatPresenter objects for injection by taking a contract, a SchedulerProvider
 * and a CompositeDisposable from three providers and passing them to the presenter constructor in
 * that order. The container gets a factory from create and then calls get whenever it needs a
 * presenter. get delegates to provideInstance, which asks each provider for a value on every call,
 * so any caching or sharing of those values is up to the providers. newFrgSearchChatPresenter
 * skips the providers and is for callers that already hold all three dependencies.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter;

import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.IFrgSearchChatContract;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.IFrgSearchChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V is only carried into the presenter's type and never used to look anything up; C is the one
 * type parameter that is actually fetched, through contractProvider.
 */
public final class FrgSearchChatPresenter_Factory<V extends IFrgSearchChatView, C extends IFrgSearchChatContract>
    implements Factory<FrgSearchChatPresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgSearchChatPresenter_Factory(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgSearchChatPresenter<V, C> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgSearchChatView, C extends IFrgSearchChatContract> FrgSearchChatPresenter<V, C> provideInstance(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Nothing is cached here, so two calls to get return two distinct presenters.
    return new FrgSearchChatPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgSearchChatView, C extends IFrgSearchChatContract> FrgSearchChatPresenter_Factory<V, C> create(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgSearchChatPresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * The arguments go straight to the constructor with no null checks.
   */
  public static <V extends IFrgSearchChatView, C extends IFrgSearchChatContract> FrgSearchChatPresenter<V, C> newFrgSearchChatPresenter(
      C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FrgSearchChatPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
