/*
 * Builds the share presenter from a contract of type C, a SchedulerProvider and a
 * CompositeDisposable, in the same way as the register presenter factory. create stores the
 * providers, get resolves all three through provideInstance, and newFrgSharePresenter builds from
 * ready values. Which C is used comes from the contract provider handed to create; the factory
 * itself only holds it to the IFrgShareContract bound.
 */
package app.deli.com.snapble.ui.main.frg_share.presenter;

import app.deli.com.snapble.ui.main.frg_share.contract.IFrgShareContract;
import app.deli.com.snapble.ui.main.frg_share.view.IFrgShareView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears in no constructor argument, so it only fixes the presenter's static type; callers may
 * choose any IFrgShareView subtype.
 */
public final class FrgSharePresenter_Factory<V extends IFrgShareView, C extends IFrgShareContract> implements Factory<FrgSharePresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgSharePresenter_Factory(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgSharePresenter<V, C> get() {
    // Every get resolves all three providers again, so each presenter gets its own
    // CompositeDisposable only if that provider hands out fresh ones.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgShareView, C extends IFrgShareContract> FrgSharePresenter<V, C> provideInstance(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments are evaluated left to right, contract first; a provider that throws stops
    // construction before the later ones are asked.
    return new FrgSharePresenter<V, C>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgShareView, C extends IFrgShareContract> FrgSharePresenter_Factory<V, C> create(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgSharePresenter_Factory<V, C>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgShareView, C extends IFrgShareContract> FrgSharePresenter<V, C> newFrgSharePresenter(
      C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FrgSharePresenter<V, C>(contract, schedulerProvider, compositeDisposable);
  }
}
