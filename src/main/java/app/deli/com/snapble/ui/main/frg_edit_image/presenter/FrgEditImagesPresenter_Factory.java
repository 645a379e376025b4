/*
 * Builds FrgEditImagesPresenter objects for dependency injection from three providers: one for a
 * contract of type C, one for the SchedulerProvider and one for a CompositeDisposable. On get,
 * each provider is called once and the results go to the presenter constructor in that fixed
 * order. The type parameters V and C only carry the view and contract bounds through to the
 * presenter's type, and V is never used to obtain a value here.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.presenter;

import app.deli.com.snapble.ui.main.frg_edit_image.contract.IFrgEditImagesContract;
import app.deli.com.snapble.ui.main.frg_edit_image.view.IFrgEditImagesView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FrgEditImagesPresenter_Factory<V extends IFrgEditImagesView,
    C extends IFrgEditImagesContract> implements Factory<FrgEditImagesPresenter<V, C>> {
  /**
   * Typed on C rather than a concrete class, so whichever IFrgEditImagesContract implementation
   * the graph binds reaches the presenter unchanged.
   */
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgEditImagesPresenter_Factory(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgEditImagesPresenter<V, C> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgEditImagesView, C extends IFrgEditImagesContract> FrgEditImagesPresenter<V, C> provideInstance(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The diamond takes V and C from the method's own type parameters, and the three values are
    // fetched again on every call, so each presenter gets whatever its providers hand out at that
    // moment.
    return new FrgEditImagesPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgEditImagesView, C extends IFrgEditImagesContract> FrgEditImagesPresenter_Factory<V, C> create(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgEditImagesPresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgEditImagesView, C extends IFrgEditImagesContract> FrgEditImagesPresenter<V, C> newFrgEditImagesPresenter(
      C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FrgEditImagesPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
