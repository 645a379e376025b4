/*
 * Builds GroupMemberContact objects from a PreferenceHelper and an AppApiHelper, each drawn from
 * its own provider. get defers to provideInstance, create wraps the two providers in a factory,
 * and newGroupMemberContact builds from values the caller already has.
 */
package app.deli.com.snapble.ui.main.group_member.contact;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupMemberContact_Factory implements Factory<GroupMemberContact> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public GroupMemberContact_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public GroupMemberContact get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static GroupMemberContact provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // The constructor is called every time, so each get yields a distinct GroupMemberContact. The
    // preference helper provider is read before the API helper provider.
    return new GroupMemberContact(
        preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static GroupMemberContact_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new GroupMemberContact_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /** Proxies {@link GroupMemberContact#GroupMemberContact(PreferenceHelper, AppApiHelper)}. */
  public static GroupMemberContact newGroupMemberContact(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    // The providers are skipped here, so both arguments reach the constructor exactly as given.
    return new GroupMemberContact(preferenceHelper, apiHelper);
  }
}
