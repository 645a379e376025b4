/*
 * Supplies an IEditorPhotoContact to the Dagger graph by taking an EditorPhotoContact from its
 * provider and passing it through the module's provide method. get, provideInstance and the proxy
 * method form one call chain, and create only stores the module and provider for later get calls.
 */
package app.deli.com.snapble.ui.editorphoto;

import app.deli.com.snapble.ui.editorphoto.contact.EditorPhotoContact;
import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorPhotoModule_ProvideEditorPhotoContact$app_snapbleReleaseFactory implements Factory<IEditorPhotoContact> {
  private final EditorPhotoModule module;

  private final Provider<EditorPhotoContact> contactProvider;

  public EditorPhotoModule_ProvideEditorPhotoContact$app_snapbleReleaseFactory(EditorPhotoModule module, Provider<EditorPhotoContact> contactProvider) {
    this.module = module;
    this.contactProvider = contactProvider;
  }

  @Override
  public IEditorPhotoContact get() {
    return provideInstance(module, contactProvider);
  }

  public static IEditorPhotoContact provideInstance(EditorPhotoModule module, Provider<EditorPhotoContact> contactProvider) {
    // The provider is asked on every call, so whether each call gets a new contact depends on how
    // that provider is bound.
    return proxyProvideEditorPhotoContact$app_snapbleRelease(module, contactProvider.get());
  }

  public static EditorPhotoModule_ProvideEditorPhotoContact$app_snapbleReleaseFactory create(EditorPhotoModule module, Provider<EditorPhotoContact> contactProvider) {
    return new EditorPhotoModule_ProvideEditorPhotoContact$app_snapbleReleaseFactory(module, contactProvider);
  }

  public static IEditorPhotoContact proxyProvideEditorPhotoContact$app_snapbleRelease(EditorPhotoModule instance, EditorPhotoContact contact) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideEditorPhotoContact$app_snapbleRelease(contact), "Cannot return null from a non-@Nullable @Provides method");
  }
}
