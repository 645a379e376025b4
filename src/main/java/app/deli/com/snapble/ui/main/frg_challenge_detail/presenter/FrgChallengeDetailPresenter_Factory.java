/*
 * Supplies FrgChallengeDetailPresenter instances for Dagger, built from a contract, a
 * SchedulerProvider and a CompositeDisposable. The factory keeps three providers, and get forwards
 * them to the static provideInstance. That method reads each provider once and calls the presenter
 * constructor. The type parameters V and C only carry the view and contract types through to the
 * presenter, so one factory class serves any pair bounded by IFrgChallengeDetailView and
 * IFrgChallengeDetailContract.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.presenter;

import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.IFrgChallengeDetailContract;
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.IFrgChallengeDetailView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FrgChallengeDetailPresenter_Factory<V extends IFrgChallengeDetailView, C extends IFrgChallengeDetailContract> implements Factory<FrgChallengeDetailPresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgChallengeDetailPresenter_Factory(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgChallengeDetailPresenter<V, C> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgChallengeDetailView, C extends IFrgChallengeDetailContract> FrgChallengeDetailPresenter<V, C> provideInstance(
      Provider<C> contractProvider, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // A new presenter is made on every call, and the providers are read in argument order:
    // contract, then schedulers, then disposables. Whether two presenters share one
    // CompositeDisposable rests on that provider's scope.
    return new FrgChallengeDetailPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgChallengeDetailView, C extends IFrgChallengeDetailContract> FrgChallengeDetailPresenter_Factory<V, C> create(
      Provider<C> contractProvider, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgChallengeDetailPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Takes ready-made values, for callers that already hold the dependencies and need no Provider
   * indirection.
   */
  public static <V extends IFrgChallengeDetailView, C extends IFrgChallengeDetailContract> FrgChallengeDetailPresenter<V, C> newFrgChallengeDetailPresenter(
      C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FrgChallengeDetailPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
