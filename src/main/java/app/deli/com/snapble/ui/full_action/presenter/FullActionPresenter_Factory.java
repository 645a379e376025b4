/*
 * Creates FullActionPresenter objects typed by a view type V and a contract type I. get() asks
 * three providers for the contract, a SchedulerProvider and a CompositeDisposable, then hands them
 * to the presenter constructor, so each call builds a new presenter. V is carried only as a type:
 * no view instance passes through this factory.
 */
package app.deli.com.snapble.ui.full_action.presenter;

import app.deli.com.snapble.ui.full_action.contract.IFullActionContract;
import app.deli.com.snapble.ui.full_action.view.IFullActionView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FullActionPresenter_Factory<V extends IFullActionView, I extends IFullActionContract>
    implements Factory<FullActionPresenter<V, I>> {
  /**
   * Typed by I, so the contract handed to the presenter matches the presenter's declared contract
   * type.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FullActionPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FullActionPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFullActionView, I extends IFullActionContract>
      FullActionPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments go in contract, scheduler, disposable order. The presenter receives its
    // CompositeDisposable from the provider; this method does not create one.
    return new FullActionPresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so nothing is built until get() runs.
   */
  public static <V extends IFullActionView, I extends IFullActionContract>
      FullActionPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FullActionPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds directly from objects the caller already holds, skipping the providers.
   */
  public static <V extends IFullActionView, I extends IFullActionContract>
      FullActionPresenter<V, I> newFullActionPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FullActionPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
