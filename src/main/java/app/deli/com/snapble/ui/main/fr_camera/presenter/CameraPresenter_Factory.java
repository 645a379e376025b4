/*
 * Builds CameraPresenter<V, I> instances. Each get() resolves the interactor, a SchedulerProvider
 * and a CompositeDisposable from the stored providers, in that order, and passes them to the
 * CameraPresenter constructor. No caching happens, so each get() returns a new presenter. The type
 * parameters are only carried through, and the concrete objects are whatever the providers return.
 * The result has the type that the CameraModule presenter factory takes from its provider.
 */
package app.deli.com.snapble.ui.main.fr_camera.presenter;

import app.deli.com.snapble.ui.main.fr_camera.interactor.ICameraInteractor;
import app.deli.com.snapble.ui.main.fr_camera.view.ICameraView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CameraPresenter_Factory<V extends ICameraView, I extends ICameraInteractor>
    implements Factory<CameraPresenter<V, I>> {
  /**
   * Despite its name, this field supplies the interactor of type I, which is the first constructor
   * argument.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Whether each presenter gets its own CompositeDisposable or shares one depends on this
   * provider's scoping.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public CameraPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CameraPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends ICameraView, I extends ICameraInteractor>
      CameraPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    // The argument order must match the constructor: interactor, scheduler provider, then
    // disposable.
    return new CameraPresenter<V, I>(
            contractProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends ICameraView, I extends ICameraInteractor>
      CameraPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new CameraPresenter_Factory<V, I>(
              contractProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends ICameraView, I extends ICameraInteractor>
      CameraPresenter<V, I> newCameraPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    // Builds a presenter directly from resolved values, without any provider.
    return new CameraPresenter<V, I>(contract, schedulerProvider, disposable);
  }
}
