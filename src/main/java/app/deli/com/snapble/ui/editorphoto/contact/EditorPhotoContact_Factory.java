/*
 * Builds an EditorPhotoContact from a PreferenceHelper and an AppApiHelper. get resolves both
 * providers at call time and passes them to the constructor. newEditorPhotoContact takes
 * dependencies that are already resolved.
 */
package app.deli.com.snapble.ui.editorphoto.contact;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorPhotoContact_Factory implements Factory<EditorPhotoContact> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public EditorPhotoContact_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public EditorPhotoContact get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static EditorPhotoContact provideInstance(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // The constructor takes the preference helper first and the API helper second. Changing that
    // order means changing this call and newEditorPhotoContact together.
    return new EditorPhotoContact(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static EditorPhotoContact_Factory create(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new EditorPhotoContact_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * No providers are involved here, so callers must supply both dependencies themselves.
   */
  public static EditorPhotoContact newEditorPhotoContact(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    return new EditorPhotoContact(preferenceHelper, apiHelper);
  }
}
