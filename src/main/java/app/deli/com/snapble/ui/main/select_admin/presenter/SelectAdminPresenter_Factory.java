/*
 * Builds SelectAdminPresenter objects from a contract, a SchedulerProvider and a
 * CompositeDisposable. The factory is generic in the view type V and the contract type I. V
 * appears in no constructor argument and only sets the type of the returned presenter. get
 * forwards to provideInstance, which pulls one value from each of the three providers in
 * constructor order and calls the constructor, while newSelectAdminPresenter takes values already
 * built.
 */
package app.deli.com.snapble.ui.main.select_admin.presenter;

import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract;
import app.deli.com.snapble.ui.main.select_admin.view.ISelectAdminView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectAdminPresenter_Factory<V extends ISelectAdminView, I extends ISelectAdminContract> implements Factory<SelectAdminPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Queried once per presenter, so whether presenters share one CompositeDisposable depends on how
   * this provider is bound.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectAdminPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectAdminPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ISelectAdminView, I extends ISelectAdminContract> SelectAdminPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each call creates a new presenter, and nothing is held between calls.
    return new SelectAdminPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * create only stores the providers, and no dependency is fetched until get runs.
   */
  public static <V extends ISelectAdminView, I extends ISelectAdminContract> SelectAdminPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectAdminPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ISelectAdminView, I extends ISelectAdminContract> SelectAdminPresenter<V, I> newSelectAdminPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new SelectAdminPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
