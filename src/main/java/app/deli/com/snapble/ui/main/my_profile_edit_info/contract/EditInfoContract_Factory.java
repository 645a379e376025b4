/*
 * Builds EditInfoContract objects for Dagger from a PreferenceHelper provider and an AppApiHelper
 * provider. get delegates to provideInstance, which reads one value from each provider at call
 * time and passes them to the constructor, preferences first. create wraps the two providers in a
 * new factory, and newEditInfoContract builds the same object from values already in hand.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditInfoContract_Factory implements Factory<EditInfoContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public EditInfoContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public EditInfoContract get() {
    // Each call builds a new EditInfoContract. Whether the helpers inside it are shared between
    // calls depends on how their providers are bound.
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static EditInfoContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new EditInfoContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static EditInfoContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new EditInfoContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static EditInfoContract newEditInfoContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new EditInfoContract(preferenceHelper, apiHelper);
  }
}
