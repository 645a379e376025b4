package app.deli.com.snapble.ui.main.share_challenge.presenter;

import app.deli.com.snapble.ui.main.share_challenge.contract.IShareChallengeContract;
import app.deli.com.snapble.ui.main.share_challenge.view.IShareChallengeView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShareChallengePresenter_Factory<V extends IShareChallengeView, I extends IShareChallengeContract> implements Factory<ShareChallengePresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CompositeDisposable handed to the presenter; whether each presenter gets its own
   * depends on this provider's binding.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ShareChallengePresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ShareChallengePresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IShareChallengeView, I extends IShareChallengeContract> ShareChallengePresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are read left to right on each call, so building one presenter makes three
    // get() calls.
    return new ShareChallengePresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IShareChallengeView, I extends IShareChallengeContract> ShareChallengePresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ShareChallengePresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Direct constructor route for callers that already hold the three values; no provider is
   * consulted.
   */
  public static <V extends IShareChallengeView, I extends IShareChallengeContract> ShareChallengePresenter<V, I> newShareChallengePresenter(
      I contract, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ShareChallengePresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
