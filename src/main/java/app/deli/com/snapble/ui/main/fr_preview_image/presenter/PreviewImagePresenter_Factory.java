/*
 * Builds PreviewImagePresenter objects from three dependencies: the contract, a SchedulerProvider
 * and an RxJava CompositeDisposable. get() draws one value from each provider and passes them to
 * the presenter constructor in that order, so each call produces a new presenter. The class is
 * generic over view and contract types bounded by IPreviewImageView and IPreviewImageContract, so
 * one body serves any binding of those interfaces. create and newPreviewImagePresenter are static
 * shortcuts for building the factory or a presenter from ready values.
 */
package app.deli.com.snapble.ui.main.fr_preview_image.presenter;

import app.deli.com.snapble.ui.main.fr_preview_image.contract.IPreviewImageContract;
import app.deli.com.snapble.ui.main.fr_preview_image.view.IPreviewImageView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PreviewImagePresenter_Factory<
        V extends IPreviewImageView, I extends IPreviewImageContract>
    implements Factory<PreviewImagePresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Asked for a CompositeDisposable on each get(); if it returns a fresh one each time, each
   * presenter holds its own container of subscriptions.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PreviewImagePresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PreviewImagePresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IPreviewImageView, I extends IPreviewImageContract>
      PreviewImagePresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // The presenter's type arguments are inferred from the return type. The constructor gets the
    // contract, scheduler source and disposable container in that order.
    return new PreviewImagePresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IPreviewImageView, I extends IPreviewImageContract>
      PreviewImagePresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PreviewImagePresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IPreviewImageView, I extends IPreviewImageContract>
      PreviewImagePresenter<V, I> newPreviewImagePresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new PreviewImagePresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
