package app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter;

import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.IRequestFollowingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.IRequestFollowingView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RequestFollowingPresenter_Factory<V extends IRequestFollowingView, I extends IRequestFollowingContract> implements Factory<RequestFollowingPresenter<V, I>> {
  /**
   * Yields the contract typed as I, so whichever IRequestFollowingContract implementation the
   * graph binds is the one that reaches the presenter.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Whether each presenter gets its own CompositeDisposable depends on how this provider is
   * scoped, because the factory adds no caching of its own.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RequestFollowingPresenter_Factory(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RequestFollowingPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Calls each provider once, in the order contract, scheduler, disposable, and hands the values
   * to the presenter constructor in that same order.
   */
  public static <V extends IRequestFollowingView, I extends IRequestFollowingContract> RequestFollowingPresenter<V, I> provideInstance(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RequestFollowingPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IRequestFollowingView, I extends IRequestFollowingContract> RequestFollowingPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RequestFollowingPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * The caller must pass values in the constructor's order, because no provider is involved here.
   */
  public static <V extends IRequestFollowingView, I extends IRequestFollowingContract> RequestFollowingPresenter<V, I> newRequestFollowingPresenter(I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new RequestFollowingPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
