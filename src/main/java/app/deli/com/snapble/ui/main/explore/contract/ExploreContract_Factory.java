/*
 * Creates ExploreContract from a PreferenceHelper and an AppApiHelper. get() fetches both from
 * their providers on every call and passes them to the constructor in that order. create() wraps
 * the providers in a factory, and newExploreContract builds a contract directly from objects the
 * caller already holds.
 */
package app.deli.com.snapble.ui.main.explore.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreContract_Factory implements Factory<ExploreContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public ExploreContract_Factory(final Provider<PreferenceHelper> preferenceHelperProvider, final Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public ExploreContract get() {
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static ExploreContract provideInstance(final Provider<PreferenceHelper> preferenceHelperProvider, final Provider<AppApiHelper> appApiHelperProvider) {
    // The preference helper is resolved before the API helper. If either provider throws, no
    // contract is built.
    return new ExploreContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static ExploreContract_Factory create(final Provider<PreferenceHelper> preferenceHelperProvider, final Provider<AppApiHelper> appApiHelperProvider) {
    return new ExploreContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  /**
   * Takes no providers, so the exact helper instances passed in end up inside the new contract.
   */
  public static ExploreContract newExploreContract(final PreferenceHelper preferenceHelper, final AppApiHelper appApiHelper) {
    return new ExploreContract(preferenceHelper, appApiHelper);
  }
}
