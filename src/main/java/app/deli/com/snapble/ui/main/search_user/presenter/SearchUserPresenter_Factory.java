/*
 * Builds SearchUserPresenter objects from a contract, a SchedulerProvider and a
 * CompositeDisposable, each supplied by a Provider. get() hands off to the static provideInstance,
 * which fetches one value from each provider for every presenter it builds. create wraps three
 * providers in a new factory, and newSearchUserPresenter builds a presenter from values the caller
 * already holds. The view type V is only passed through into the presenter type.
 */
package app.deli.com.snapble.ui.main.search_user.presenter;

import app.deli.com.snapble.ui.main.search_user.contract.ISearchUserContract;
import app.deli.com.snapble.ui.main.search_user.view.ISearchUserView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchUserPresenter_Factory<V extends ISearchUserView, I extends ISearchUserContract>
    implements Factory<SearchUserPresenter<V, I>> {
  /**
   * Typed on I, so the presenter receives whichever ISearchUserContract subtype the factory is
   * parameterized with.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchUserPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SearchUserPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ISearchUserView, I extends ISearchUserContract> SearchUserPresenter<V, I>
      provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each provider is queried once per call, in the order contract, scheduler provider, then
    // disposable container.
    return new SearchUserPresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISearchUserView, I extends ISearchUserContract>
      SearchUserPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchUserPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ISearchUserView, I extends ISearchUserContract>
      SearchUserPresenter<V, I> newSearchUserPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Skips the providers entirely; this method passes its arguments, including any null, straight
    // to the constructor without checking them.
    return new SearchUserPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
