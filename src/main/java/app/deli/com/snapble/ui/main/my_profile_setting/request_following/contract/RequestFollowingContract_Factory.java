/*
 * Builds RequestFollowingContract objects for the dependency graph from a PreferenceHelper and an
 * AppApiHelper. get delegates to provideInstance, which reads each provider once per call. Every
 * call returns a newly constructed contract, although the helpers inside it may be shared if their
 * providers cache.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestFollowingContract_Factory
    implements Factory<RequestFollowingContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public RequestFollowingContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RequestFollowingContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Resolves the providers in argument order, preference helper first and API helper second, and
   * passes the results straight to the constructor.
   */
  public static RequestFollowingContract provideInstance(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new RequestFollowingContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static RequestFollowingContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new RequestFollowingContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Builds a contract from values already in hand and consults no provider.
   */
  public static RequestFollowingContract newRequestFollowingContract(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new RequestFollowingContract(preferenceHelper, apiHelper);
  }
}
