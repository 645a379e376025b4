/*
 * Builds FrgTabsPresenter objects for injection from three providers: the contract, a
 * SchedulerProvider and a CompositeDisposable. The providers are stored at construction. Each get
 * call hands them to the static provideInstance, which reads each provider once and calls the
 * presenter constructor. create builds the factory, and newFrgTabsPresenter builds a presenter
 * directly from values the caller already holds.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter;

import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.IFrgTabsContract;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.IFrgTabsView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V matches no provider or constructor argument, so the view type comes only from the generic type
 * the caller requests.
 */
public final class FrgTabsPresenter_Factory<V extends IFrgTabsView, I extends IFrgTabsContract> implements Factory<FrgTabsPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgTabsPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgTabsPresenter<V, I> get() {
    // Each call asks all three providers again, so the providers decide whether presenters share a
    // scheduler or disposable container.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgTabsView, I extends IFrgTabsContract> FrgTabsPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are read in constructor parameter order: contract, then scheduler, then
    // disposable container.
    return new FrgTabsPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgTabsView, I extends IFrgTabsContract> FrgTabsPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Keeps the providers without calling them, so nothing is resolved until get.
    return new FrgTabsPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgTabsView, I extends IFrgTabsContract> FrgTabsPresenter<V, I> newFrgTabsPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Skips the providers and passes the given values straight to the constructor.
    return new FrgTabsPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
