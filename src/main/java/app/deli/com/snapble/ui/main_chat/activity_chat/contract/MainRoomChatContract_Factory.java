/*
 * Builds MainRoomChatContract from a PreferenceHelper and an AppApiHelper, using the same three
 * entry points as the verify-phone contract factory. get() routes through provideInstance, which
 * fetches both helpers from their providers and calls the constructor. create wraps the providers,
 * and newMainRoomChatContract builds directly from instances already in hand.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRoomChatContract_Factory implements Factory<MainRoomChatContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public MainRoomChatContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MainRoomChatContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static MainRoomChatContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    // Each call constructs a new contract and queries both providers again, so sharing of the
    // helpers depends only on the providers' scope.
    return new MainRoomChatContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static MainRoomChatContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new MainRoomChatContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static MainRoomChatContract newMainRoomChatContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new MainRoomChatContract(preferenceHelper, apiHelper);
  }
}
