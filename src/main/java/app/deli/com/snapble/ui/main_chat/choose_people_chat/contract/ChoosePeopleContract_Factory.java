/*
 * Builds ChoosePeopleContract objects for Dagger from a preference helper and an API helper. get()
 * calls provideInstance, which takes one value from each stored provider and passes them to the
 * constructor, preference helper first. create wraps the providers in a factory, and
 * newChoosePeopleContract builds one from values already in hand.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosePeopleContract_Factory implements Factory<ChoosePeopleContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public ChoosePeopleContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ChoosePeopleContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static ChoosePeopleContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // A new contract is constructed on every call. Whether the two helpers are shared between
    // contracts depends on how their providers are scoped.
    return new ChoosePeopleContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static ChoosePeopleContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new ChoosePeopleContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static ChoosePeopleContract newChoosePeopleContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new ChoosePeopleContract(preferenceHelper, apiHelper);
  }
}
