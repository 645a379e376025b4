package app.deli.com.snapble.ui.splash.presenter;

import app.deli.com.snapble.ui.splash.interactor.ISplashInteractor;
import app.deli.com.snapble.ui.splash.view.ISplashView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SplashPresenter_Factory<V extends ISplashView, I extends ISplashInteractor> implements Factory<SplashPresenter<V, I>> {
  /**
   * Supplies the interactor typed as I; its type fixes the presenter's second type argument.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Resolved on every get, so whether presenters share one disposable container is decided by this
   * provider's scope, not by the factory.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public SplashPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SplashPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends ISplashView, I extends ISplashInteractor> SplashPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // The three providers are resolved left to right in the constructor's parameter order, and a
    // new presenter is built on each call.
    return new SplashPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends ISplashView, I extends ISplashInteractor> SplashPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SplashPresenter_Factory<V, I>(contractProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends ISplashView, I extends ISplashInteractor> SplashPresenter<V, I> newSplashPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SplashPresenter<V, I>(contract, schedulerProvider, disposable);
  }
}
