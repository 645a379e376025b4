/*
 * Builds album-detail presenters on demand. The factory keeps three providers, and each get()
 * pulls one value from each of them: the contract, then the scheduler provider, then the composite
 * disposable. It passes them to the FrgAlbumDetailPresenter constructor. Nothing is cached, so
 * every get() returns a new presenter, and the presenters share dependencies only if the supplied
 * providers return shared objects. The static methods offer the same construction either from
 * providers or from values that are already resolved.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.presenters;

import app.deli.com.snapble.ui.main.fr_album_detail.contract.IFrgAlbumDetailContract;
import app.deli.com.snapble.ui.main.fr_album_detail.view.IFrgAlbumDetailView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FrgAlbumDetailPresenter_Factory<V extends IFrgAlbumDetailView, C extends IFrgAlbumDetailContract>
    implements Factory<FrgAlbumDetailPresenter<V, C>> {
  /**
   * Supplies the contract of type C, which is resolved again on every get() call.
   */
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgAlbumDetailPresenter_Factory(
      Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgAlbumDetailPresenter<V, C> get() {
    // Delegates to the static builder, so the instance and static paths build the presenter in the
    // same way.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgAlbumDetailView, C extends IFrgAlbumDetailContract>
      FrgAlbumDetailPresenter<V, C> provideInstance(
          Provider<C> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are queried here at each call, not when the factory is created, so a failing
    // provider only shows up when a presenter is requested.
    return new FrgAlbumDetailPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgAlbumDetailView, C extends IFrgAlbumDetailContract>
      FrgAlbumDetailPresenter_Factory<V, C> create(
          Provider<C> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new FrgAlbumDetailPresenter_Factory<V, C>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgAlbumDetailView, C extends IFrgAlbumDetailContract>
      FrgAlbumDetailPresenter<V, C> newFrgAlbumDetailPresenter(
          C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Builds a presenter straight from resolved values and does not use any provider.
    return new FrgAlbumDetailPresenter<V, C>(contract, schedulerProvider, compositeDisposable);
  }
}
