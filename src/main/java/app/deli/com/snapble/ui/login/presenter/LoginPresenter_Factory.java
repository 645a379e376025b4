/*
 * Creates LoginPresenter objects typed by a view type V and an interactor type I. get() takes the
 * interactor, a SchedulerProvider and a CompositeDisposable from three providers and passes them
 * to the presenter constructor, building a new presenter per call. No view instance flows through
 * here; V only fixes the presenter's type.
 */
package app.deli.com.snapble.ui.login.presenter;

import app.deli.com.snapble.ui.login.contract.ILoginInteractor;
import app.deli.com.snapble.ui.login.view.ILoginView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends ILoginView, I extends ILoginInteractor>
    implements Factory<LoginPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Source of the presenter's CompositeDisposable; this factory never creates one itself.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public LoginPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LoginPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends ILoginView, I extends ILoginInteractor> LoginPresenter<V, I>
      provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    // Providers are read in contract, scheduler, disposable order, matching the constructor's
    // parameters.
    return new LoginPresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends ILoginView, I extends ILoginInteractor>
      LoginPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    // Captures the providers only; none are queried until get() is called.
    return new LoginPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends ILoginView, I extends ILoginInteractor> LoginPresenter<V, I>
      newLoginPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    // Direct construction from ready objects, with no provider involved.
    return new LoginPresenter<V, I>(contract, schedulerProvider, disposable);
  }
}
