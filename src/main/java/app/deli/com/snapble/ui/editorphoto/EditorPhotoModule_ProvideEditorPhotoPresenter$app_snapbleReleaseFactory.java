/*
 * Supplies the editor photo presenter to the Dagger graph under its interface type. It takes a
 * concrete EditorPhotoPresenter from a provider and passes it through the module's provide method,
 * which may return that object or another one as the interface. The view and contact type
 * arguments are fixed here, so the binding is keyed on IEditorPhotoPresenter<IEditorPhotoView,
 * IEditorPhotoContact> exactly.
 */
package app.deli.com.snapble.ui.editorphoto;

import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact;
import app.deli.com.snapble.ui.editorphoto.presenter.EditorPhotoPresenter;
import app.deli.com.snapble.ui.editorphoto.presenter.IEditorPhotoPresenter;
import app.deli.com.snapble.ui.editorphoto.view.IEditorPhotoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorPhotoModule_ProvideEditorPhotoPresenter$app_snapbleReleaseFactory implements Factory<IEditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact>> {
  private final EditorPhotoModule module;

  /**
   * The generic arguments must match the ones the presenter factory is bound with, or Dagger finds
   * no binding for this provider.
   */
  private final Provider<EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact>> presenterProvider;

  public EditorPhotoModule_ProvideEditorPhotoPresenter$app_snapbleReleaseFactory(EditorPhotoModule module,
      Provider<EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IEditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact> provideInstance(
      EditorPhotoModule module,
      Provider<EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact>> presenterProvider) {
    // The presenter is resolved when get runs, not when the factory is created, so building this
    // factory does not build a presenter.
    return proxyProvideEditorPhotoPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static EditorPhotoModule_ProvideEditorPhotoPresenter$app_snapbleReleaseFactory create(
      EditorPhotoModule module,
      Provider<EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact>> presenterProvider) {
    return new EditorPhotoModule_ProvideEditorPhotoPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IEditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact> proxyProvideEditorPhotoPresenter$app_snapbleRelease(
      EditorPhotoModule instance,
      EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact> presenter) {
    // A null from the module's provide method stops injection here with a NullPointerException
    // instead of leaving the field empty.
    return Preconditions.checkNotNull(instance.provideEditorPhotoPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
