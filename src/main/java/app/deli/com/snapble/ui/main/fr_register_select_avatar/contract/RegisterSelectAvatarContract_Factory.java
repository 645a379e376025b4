/*
 * Builds RegisterSelectAvatarContract objects for the Dagger graph from two providers, one for
 * PreferenceHelper and one for AppApiHelper. get() delegates to the static provideInstance, which
 * pulls one value from each provider and passes both to the contract constructor, so every call
 * constructs a new contract. create wraps the providers in a factory, while
 * newRegisterSelectAvatarContract builds from values that are already resolved.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSelectAvatarContract_Factory implements Factory<RegisterSelectAvatarContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public RegisterSelectAvatarContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RegisterSelectAvatarContract get() {
    // Resolves both dependencies at call time rather than at construction, so the providers are
    // read anew on each get().
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static RegisterSelectAvatarContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Argument order must match the constructor: preferences first, then the API helper.
    return new RegisterSelectAvatarContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static RegisterSelectAvatarContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new RegisterSelectAvatarContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static RegisterSelectAvatarContract newRegisterSelectAvatarContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new RegisterSelectAvatarContract(preferenceHelper, apiHelper);
  }
}
