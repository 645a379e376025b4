/*
 * Builds FrgOtherProfilePresenter objects for Dagger from three providers: one for the contract,
 * one for the SchedulerProvider and one for the CompositeDisposable. get hands all three providers
 * to the static provideInstance, which resolves each once and passes the results to the presenter
 * constructor. create wraps a set of providers in a new factory, and newFrgOtherProfilePresenter
 * builds a presenter from values already resolved. Nothing is cached, so each get returns a new
 * presenter, though the objects inside it may be shared if a provider hands back the same
 * instance.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.presenter;

import app.deli.com.snapble.ui.main.frg_other_profile.contract.IFrgOtherProfileContract;
import app.deli.com.snapble.ui.main.frg_other_profile.view.IFrgOtherProfileView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears only in the presenter's type. The factory never takes or builds a view, so V is fixed
 * solely by the type the caller declares.
 */
public final class FrgOtherProfilePresenter_Factory<V extends IFrgOtherProfileView, C extends IFrgOtherProfileContract> implements Factory<FrgOtherProfilePresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgOtherProfilePresenter_Factory(Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgOtherProfilePresenter<V, C> get() {
    // Delegates so that get and direct static callers construct the presenter in the same way.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgOtherProfileView, C extends IFrgOtherProfileContract> FrgOtherProfilePresenter<V, C> provideInstance(
      Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Java evaluates arguments left to right, so the contract provider is asked first; if any
    // provider throws, construction stops before the later providers are asked.
    return new FrgOtherProfilePresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgOtherProfileView, C extends IFrgOtherProfileContract> FrgOtherProfilePresenter_Factory<V, C> create(
      Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgOtherProfilePresenter_Factory<V, C>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgOtherProfileView, C extends IFrgOtherProfileContract> FrgOtherProfilePresenter<V, C> newFrgOtherProfilePresenter(
      C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Bypasses the providers entirely; the caller supplies all three objects, and this method
    // passes them through without checking them.
    return new FrgOtherProfilePresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
