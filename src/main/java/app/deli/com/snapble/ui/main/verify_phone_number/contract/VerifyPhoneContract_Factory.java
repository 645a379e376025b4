/*
 * Builds VerifyPhoneContract from a PreferenceHelper and an AppApiHelper. get() pulls one of each
 * from its providers and passes them to the constructor through provideInstance, so every get()
 * returns a newly constructed contract. create wraps the two providers into a factory.
 * newVerifyPhoneContract builds a contract directly from instances the caller already holds,
 * bypassing the providers.
 */
package app.deli.com.snapble.ui.main.verify_phone_number.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhoneContract_Factory implements Factory<VerifyPhoneContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public VerifyPhoneContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public VerifyPhoneContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static VerifyPhoneContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // The arguments follow the constructor's order: preference helper first, API helper second.
    // Both providers are queried on every call.
    return new VerifyPhoneContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static VerifyPhoneContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new VerifyPhoneContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static VerifyPhoneContract newVerifyPhoneContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new VerifyPhoneContract(preferenceHelper, apiHelper);
  }
}
