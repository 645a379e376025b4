/*
 * Builds ExploreAllListContract objects from a PreferenceHelper and an AppApiHelper. get hands the
 * two stored providers to provideInstance, which pulls one value from each and calls the
 * constructor; newExploreAllListContract does the same with values the caller already holds. The
 * constructor and create only store the providers.
 */
package app.deli.com.snapble.ui.main.explore_all_list.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreAllListContract_Factory implements Factory<ExploreAllListContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public ExploreAllListContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public ExploreAllListContract get() {
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static ExploreAllListContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    // Each call makes a new contract, but the helpers are whatever the providers return, so they
    // may be shared between contracts.
    return new ExploreAllListContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static ExploreAllListContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new ExploreAllListContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  public static ExploreAllListContract newExploreAllListContract(
      PreferenceHelper preferenceHelper, AppApiHelper appApiHelper) {
    return new ExploreAllListContract(preferenceHelper, appApiHelper);
  }
}
