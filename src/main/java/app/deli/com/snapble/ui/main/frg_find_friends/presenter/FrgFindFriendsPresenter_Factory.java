/*
 * Builds FrgFindFriendsPresenter instances for Dagger's dependency graph. get() delegates to the
 * static provideInstance, which pulls one contract, one SchedulerProvider and one
 * CompositeDisposable from the held providers and passes them to the presenter constructor in that
 * order. create() wraps a set of providers in a new factory. newFrgFindFriendsPresenter builds a
 * presenter straight from values the caller already holds, without touching any provider.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.presenter;

import app.deli.com.snapble.ui.main.frg_find_friends.contract.IFrgFindFriendsContract;
import app.deli.com.snapble.ui.main.frg_find_friends.view.IFrgFindFriendsView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * No value of type V is passed to the presenter here; V only appears in the returned presenter
 * type.
 */
public final class FrgFindFriendsPresenter_Factory<V extends IFrgFindFriendsView, C extends IFrgFindFriendsContract> implements Factory<FrgFindFriendsPresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgFindFriendsPresenter_Factory(Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgFindFriendsPresenter<V, C> get() {
    // Each call asks every provider again, so whether presenters share a contract or
    // CompositeDisposable depends on how those providers are scoped, not on this factory.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgFindFriendsView, C extends IFrgFindFriendsContract> FrgFindFriendsPresenter<V, C> provideInstance(
      Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgFindFriendsPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgFindFriendsView, C extends IFrgFindFriendsContract> FrgFindFriendsPresenter_Factory<V, C> create(
      Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgFindFriendsPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Bypasses the providers entirely, so no provider lookups happen; the caller supplies the three
   * dependencies directly.
   */
  public static <V extends IFrgFindFriendsView, C extends IFrgFindFriendsContract> FrgFindFriendsPresenter<V, C> newFrgFindFriendsPresenter(
      C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FrgFindFriendsPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
