/*
 * Builds AddMemberContract from a PreferenceHelper and an AppApiHelper. get() asks both providers
 * for values and passes them to the constructor in that order. create wraps two providers into a
 * factory, while newAddMemberContract skips providers and takes instances the caller already
 * holds.
 */
package app.deli.com.snapble.ui.main.add_member.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMemberContract_Factory implements Factory<AddMemberContract> {
  /**
   * Fetched lazily: the helper is only requested when get() or provideInstance runs, not when the
   * factory is built.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public AddMemberContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public AddMemberContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static AddMemberContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // The preference helper goes first and the API helper second, matching the constructor's
    // parameter order; every call makes a new contract object.
    return new AddMemberContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static AddMemberContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new AddMemberContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Constructs the contract directly from instances, for callers that already hold both helpers.
   */
  public static AddMemberContract newAddMemberContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new AddMemberContract(preferenceHelper, apiHelper);
  }
}
