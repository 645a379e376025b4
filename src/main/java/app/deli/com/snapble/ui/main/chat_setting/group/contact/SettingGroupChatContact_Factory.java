/*
 * Builds SettingGroupChatContact from a preference helper and an app API helper, either through
 * providers held by a factory instance or directly from objects the caller passes in.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.contact;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingGroupChatContact_Factory implements Factory<SettingGroupChatContact> {
  /**
   * Both providers are set once in the constructor and reused by every get call.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public SettingGroupChatContact_Factory(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {  
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SettingGroupChatContact get() {  
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static SettingGroupChatContact provideInstance(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {  
    // Arguments are read left to right, so the preference provider is asked before the API
    // provider, and each call yields a new contact object.
    return new SettingGroupChatContact(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static SettingGroupChatContact_Factory create(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {  
    return new SettingGroupChatContact_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both helpers.
   */
  public static SettingGroupChatContact newSettingGroupChatContact(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {  
    return new SettingGroupChatContact(preferenceHelper, apiHelper);
  }
}
