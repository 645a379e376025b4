package app.deli.com.snapble.ui.filter_camera.presenter;

import app.deli.com.snapble.ui.filter_camera.contract.IFilterCameraContract;
import app.deli.com.snapble.ui.filter_camera.view.IFilterCameraView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FilterCameraPresenter_Factory<V extends IFilterCameraView, I extends IFilterCameraContract> implements Factory<FilterCameraPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FilterCameraPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FilterCameraPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Each call builds a new presenter and asks every provider again. Two presenters share a
   * CompositeDisposable only if compositeDisposableProvider hands back the same instance both
   * times.
   */
  public static <V extends IFilterCameraView, I extends IFilterCameraContract> FilterCameraPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterCameraPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFilterCameraView, I extends IFilterCameraContract> FilterCameraPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FilterCameraPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }
  /**
   * Constructor arguments must keep this order (contract, scheduler provider, disposable bag) to
   * match FilterCameraPresenter's constructor.
   */
  public static <V extends IFilterCameraView, I extends IFilterCameraContract> FilterCameraPresenter<V, I> newFilterCameraPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FilterCameraPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
