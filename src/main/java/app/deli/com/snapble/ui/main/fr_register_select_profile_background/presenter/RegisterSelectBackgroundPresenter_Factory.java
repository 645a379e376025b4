/*
 * Builds RegisterSelectBackgroundPresenter objects for Dagger from three providers: a contract of
 * type I, a SchedulerProvider and a CompositeDisposable. Each get call resolves every provider
 * once and hands the three results to the presenter constructor in that order, so each call yields
 * a new presenter holding whatever instances those providers return. The view type V appears in no
 * constructor argument. It only fixes the presenter's declared generic type.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter;

import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.IRegisterSelectBackgroundContract;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.IRegisterSelectBackgroundView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterSelectBackgroundPresenter_Factory<V extends IRegisterSelectBackgroundView, I extends IRegisterSelectBackgroundContract> implements Factory<RegisterSelectBackgroundPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Whether presenters share one CompositeDisposable or get separate ones depends on how this
   * provider is bound, since get is called anew for each presenter.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterSelectBackgroundPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterSelectBackgroundPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IRegisterSelectBackgroundView, I extends IRegisterSelectBackgroundContract> RegisterSelectBackgroundPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterSelectBackgroundPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IRegisterSelectBackgroundView, I extends IRegisterSelectBackgroundContract> RegisterSelectBackgroundPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterSelectBackgroundPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from ready objects without going through any provider.
   */
  public static <V extends IRegisterSelectBackgroundView, I extends IRegisterSelectBackgroundContract> RegisterSelectBackgroundPresenter<V, I> newRegisterSelectBackgroundPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new RegisterSelectBackgroundPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
