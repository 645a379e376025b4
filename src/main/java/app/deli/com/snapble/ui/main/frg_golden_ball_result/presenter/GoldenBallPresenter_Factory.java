/*
 * Builds GoldenBallPresenter instances for Dagger from three providers: a contract, a
 * SchedulerProvider and a CompositeDisposable. The instance method get and the static
 * provideInstance share one path, which calls each provider once per presenter and passes the
 * results to the presenter's constructor in that order. create wraps the providers in a reusable
 * factory, while newGoldenBallPresenter skips providers and takes ready values. The view type V
 * never reaches a constructor argument; it only fixes the presenter's type.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter;

import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.IGoldenBallContact;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.IFrgGoldenBallResult;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GoldenBallPresenter_Factory<V extends IFrgGoldenBallResult, C extends IGoldenBallContact>
    implements Factory<GoldenBallPresenter<V, C>> {
  /**
   * The providers are held rather than their values, so every get call can yield a fresh contract
   * unless the binding behind the provider is scoped.
   */
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public GoldenBallPresenter_Factory(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GoldenBallPresenter<V, C> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgGoldenBallResult, C extends IGoldenBallContact>
      GoldenBallPresenter<V, C> provideInstance(
          Provider<C> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments are fetched in constructor order (contract, scheduler, disposable), so a provider
    // that throws stops construction before the presenter exists.
    return new GoldenBallPresenter<>(
        contractProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  public static <V extends IFrgGoldenBallResult, C extends IGoldenBallContact>
      GoldenBallPresenter_Factory<V, C> create(
          Provider<C> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new GoldenBallPresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgGoldenBallResult, C extends IGoldenBallContact>
      GoldenBallPresenter<V, C> newGoldenBallPresenter(
          C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new GoldenBallPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
