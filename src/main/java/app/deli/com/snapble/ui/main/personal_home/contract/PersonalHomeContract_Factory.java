/*
 * Builds PersonalHomeContract objects for Dagger from a PreferenceHelper and an AppApiHelper. get
 * delegates to provideInstance, which pulls one value from each provider and passes both to the
 * constructor. create wraps the two providers in a factory, and newPersonalHomeContract builds a
 * contract directly from values already in hand, without providers.
 */
package app.deli.com.snapble.ui.main.personal_home.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalHomeContract_Factory implements Factory<PersonalHomeContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public PersonalHomeContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public PersonalHomeContract get() {
    // Each call constructs a fresh contract. Whether the helpers inside it are shared depends on
    // how their providers are scoped.
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static PersonalHomeContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new PersonalHomeContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static PersonalHomeContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new PersonalHomeContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  /**
   * No provider lookup happens here; both arguments go to the constructor exactly as given.
   */
  public static PersonalHomeContract newPersonalHomeContract(
      PreferenceHelper preferenceHelper, AppApiHelper appApiHelper) {
    return new PersonalHomeContract(preferenceHelper, appApiHelper);
  }
}
