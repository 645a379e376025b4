/*
 * Builds VideoEditorPresenter objects for Dagger from providers of the editor contract, the
 * scheduler provider and a CompositeDisposable. get delegates to provideInstance, which resolves
 * all three providers on each call, so every get constructs a new presenter. create stores the
 * providers in a factory for later gets, while newVideoEditorPresenter takes ready values and
 * bypasses the providers.
 */
package app.deli.com.snapble.ui.video_editor.presenter;

import app.deli.com.snapble.ui.video_editor.contract.IVideoEditorContract;
import app.deli.com.snapble.ui.video_editor.view.IVideoEditorView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VideoEditorPresenter_Factory<V extends IVideoEditorView, I extends IVideoEditorContract> implements Factory<VideoEditorPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public VideoEditorPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public VideoEditorPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IVideoEditorView, I extends IVideoEditorContract> VideoEditorPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are resolved in constructor argument order: contract, then scheduler, then
    // disposable.
    return new VideoEditorPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IVideoEditorView, I extends IVideoEditorContract> VideoEditorPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new VideoEditorPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }
  /**
   * No provider is involved here, so the caller supplies and keeps control of all three arguments,
   * including the CompositeDisposable.
   */
  public static <V extends IVideoEditorView, I extends IVideoEditorContract> VideoEditorPresenter<V, I> newVideoEditorPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new VideoEditorPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
