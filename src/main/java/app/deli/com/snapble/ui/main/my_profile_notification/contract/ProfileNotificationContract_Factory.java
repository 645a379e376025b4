/*
 * Builds ProfileNotificationContract objects for Dagger from a PreferenceHelper provider and an
 * AppApiHelper provider. get delegates to provideInstance, which reads both providers on each call
 * and passes the values to the constructor, preferences first. create wraps the providers in a new
 * factory, and newProfileNotificationContract builds the contract from values already in hand.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileNotificationContract_Factory
    implements Factory<ProfileNotificationContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ProfileNotificationContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ProfileNotificationContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ProfileNotificationContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Java evaluates arguments left to right, so the PreferenceHelper provider is read before the
    // AppApiHelper provider. A new contract is built on every call.
    return new ProfileNotificationContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ProfileNotificationContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ProfileNotificationContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static ProfileNotificationContract newProfileNotificationContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new ProfileNotificationContract(preferenceHelper, apiHelper);
  }
}
