/*
 * Builds an EditorPhotoPresenter from three dependencies: a contact, a SchedulerProvider and a
 * CompositeDisposable. Each one is taken from its provider at the moment get is called. The
 * factory is generic in the view and contact types, which lets one binding serve any pair that
 * satisfies the bounds.
 */
package app.deli.com.snapble.ui.editorphoto.presenter;

import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact;
import app.deli.com.snapble.ui.editorphoto.view.IEditorPhotoView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears only as a type argument, and no provider supplies a view, so the presenter is built
 * without one.
 */
public final class EditorPhotoPresenter_Factory<V extends IEditorPhotoView, C extends IEditorPhotoContact> implements Factory<EditorPhotoPresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Each get call asks this provider again, so whether presenters share one CompositeDisposable
   * depends on that provider's binding.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditorPhotoPresenter_Factory(Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EditorPhotoPresenter<V, C> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IEditorPhotoView, C extends IEditorPhotoContact> EditorPhotoPresenter<V, C> provideInstance(
      Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The constructor's argument order is contact, scheduler provider, then disposable container,
    // and newEditorPhotoPresenter follows the same order.
    return new EditorPhotoPresenter<V, C>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEditorPhotoView, C extends IEditorPhotoContact> EditorPhotoPresenter_Factory<V, C> create(
      Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditorPhotoPresenter_Factory<V, C>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * This method takes already-resolved dependencies rather than providers, so it builds a
   * presenter outside the graph.
   */
  public static <V extends IEditorPhotoView, C extends IEditorPhotoContact> EditorPhotoPresenter<V, C> newEditorPhotoPresenter(
      C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new EditorPhotoPresenter<V, C>(contract, schedulerProvider, compositeDisposable);
  }
}
