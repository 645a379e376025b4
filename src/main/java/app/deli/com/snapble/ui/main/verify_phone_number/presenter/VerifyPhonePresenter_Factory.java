/*
 * Builds VerifyPhonePresenter from a contract, a SchedulerProvider and a CompositeDisposable. It
 * is generic over V and I, bounded by IVerifyPhoneView and IVerifyPhoneContract, and those type
 * arguments carry from the factory into the presenter it returns. Each get() fetches all three
 * dependencies from their providers and calls the constructor, so each call yields a new
 * presenter. Whether presenters share a contract or disposable container depends on how those
 * providers are scoped.
 */
package app.deli.com.snapble.ui.main.verify_phone_number.presenter;

import app.deli.com.snapble.ui.main.verify_phone_number.contract.IVerifyPhoneContract;
import app.deli.com.snapble.ui.main.verify_phone_number.view.IVerifyPhoneView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VerifyPhonePresenter_Factory<V extends IVerifyPhoneView, I extends IVerifyPhoneContract> implements Factory<VerifyPhonePresenter<V, I>> {
  /**
   * The provider is typed to I, so the contract handed to the presenter always matches the
   * presenter's own contract type parameter.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public VerifyPhonePresenter_Factory(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public VerifyPhonePresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IVerifyPhoneView, I extends IVerifyPhoneContract> VerifyPhonePresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The dependencies are requested in constructor order: contract, then scheduler provider, then
    // CompositeDisposable.
    return new VerifyPhonePresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IVerifyPhoneView, I extends IVerifyPhoneContract> VerifyPhonePresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new VerifyPhonePresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * This method takes ready instances and skips the providers entirely. No argument carries V, so
   * V is inferred from the call site's expected type.
   */
  public static <V extends IVerifyPhoneView, I extends IVerifyPhoneContract> VerifyPhonePresenter<V, I> newVerifyPhonePresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new VerifyPhonePresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
