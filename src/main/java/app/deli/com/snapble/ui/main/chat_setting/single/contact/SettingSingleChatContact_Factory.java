/*
 * Builds SettingSingleChatContact objects from a PreferenceHelper and an AppApiHelper, each taken
 * from its own Provider. get and provideInstance construct a new contact on every call and fetch
 * both dependencies from their providers at that moment. newSettingSingleChatContact does the same
 * from values already in hand.
 */
package app.deli.com.snapble.ui.main.chat_setting.single.contact;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingSingleChatContact_Factory implements Factory<SettingSingleChatContact> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public SettingSingleChatContact_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SettingSingleChatContact get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static SettingSingleChatContact provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Nothing is fetched while the factory is constructed, only here, so creating the factory
    // touches neither helper. The preference helper is fetched before the API helper.
    return new SettingSingleChatContact(
        preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static SettingSingleChatContact_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new SettingSingleChatContact_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static SettingSingleChatContact newSettingSingleChatContact(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new SettingSingleChatContact(preferenceHelper, apiHelper);
  }
}
