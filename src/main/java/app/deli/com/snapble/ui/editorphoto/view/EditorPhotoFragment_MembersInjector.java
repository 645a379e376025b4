/*
 * injectMembers asks presenterProvider for a presenter and passes it, with the fragment, to the
 * static injectPresenter, which assigns the fragment's presenter field; create only wraps the
 * provider in a new injector. The provider is asked once per injected fragment, so whether two
 * fragments share a presenter is decided by the provider, not here.
 */
package app.deli.com.snapble.ui.editorphoto.view;

import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact;
import app.deli.com.snapble.ui.editorphoto.presenter.EditorPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter after the fragment exists, since the fragment manager, not this
 * injector, constructs fragments.
 */
public final class EditorPhotoFragment_MembersInjector implements MembersInjector<EditorPhotoFragment> {
  private final Provider<EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact>> presenterProvider;

  public EditorPhotoFragment_MembersInjector(
      Provider<EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditorPhotoFragment> create(
      Provider<EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact>> presenterProvider) {
    return new EditorPhotoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditorPhotoFragment instance) {
    // Injecting the same fragment twice replaces its presenter with the result of a second get().
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EditorPhotoFragment instance,
      EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact> presenter) {
    instance.presenter = presenter;
  }
}
