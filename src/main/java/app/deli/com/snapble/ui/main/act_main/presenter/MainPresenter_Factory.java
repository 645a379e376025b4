/*
 * Builds MainPresenter objects for any view type V and interactor type I, taking the interactor, a
 * SchedulerProvider and a CompositeDisposable from providers. get() passes the stored providers to
 * provideInstance, which uses new each time, so every request yields a separate presenter. Whether
 * those presenters share a CompositeDisposable or scheduler depends on the supplied providers.
 * newMainPresenter offers the same construction when the three values are already in hand.
 */
package app.deli.com.snapble.ui.main.act_main.presenter;

import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor;
import app.deli.com.snapble.ui.main.act_main.view.IMainView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends IMainView, I extends IMainInteractor> implements Factory<MainPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * A new presenter takes whatever disposable container this returns, so a shared instance here
   * would mean presenters share subscriptions.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IMainView, I extends IMainInteractor> MainPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IMainView, I extends IMainInteractor> MainPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Callers must state V explicitly or let the target type infer it, as no parameter mentions the
   * view type.
   */
  public static <V extends IMainView, I extends IMainInteractor> MainPresenter<V, I> newMainPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new MainPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
