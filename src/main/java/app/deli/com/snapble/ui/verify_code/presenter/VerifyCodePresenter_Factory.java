/*
 * Lets Dagger build VerifyCodePresenter objects from providers of the interactor, the scheduler
 * provider and a CompositeDisposable. get forwards to provideInstance, which resolves the
 * providers and passes the results to the presenter's constructor, so each get returns a new
 * presenter. create only wraps the providers in a factory for later get calls. The type parameters
 * carry the view and interactor types through to the presenter's type, and nothing here checks
 * them at run time.
 */
package app.deli.com.snapble.ui.verify_code.presenter;

import app.deli.com.snapble.ui.verify_code.interactor.IVerifyCodeInteractor;
import app.deli.com.snapble.ui.verify_code.view.IVerifyCodeView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears only in the presenter's type, and no value of V is supplied here.
 */
public final class VerifyCodePresenter_Factory<V extends IVerifyCodeView, I extends IVerifyCodeInteractor>
    implements Factory<VerifyCodePresenter<V, I>> {
  /**
   * Providers are stored rather than resolved, so whether two gets share dependencies depends on
   * how each provider is bound.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * The constructor only stores the providers and does not check them. A null provider fails only
   * when get runs.
   */
  public VerifyCodePresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public VerifyCodePresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends IVerifyCodeView, I extends IVerifyCodeInteractor> VerifyCodePresenter<V, I>
      provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    // The disposable is drawn per call, so whether presenters share one CompositeDisposable
    // depends entirely on disposableProvider.
    return new VerifyCodePresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  /**
   * Type inference at the call site fills in V and I.
   */
  public static <V extends IVerifyCodeView, I extends IVerifyCodeInteractor>
      VerifyCodePresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    return new VerifyCodePresenter_Factory<V, I>(
        contractProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Builds a presenter without providers, from arguments the caller passes in.
   */
  public static <V extends IVerifyCodeView, I extends IVerifyCodeInteractor> VerifyCodePresenter<V, I>
      newVerifyCodePresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new VerifyCodePresenter<V, I>(contract, schedulerProvider, disposable);
  }
}
