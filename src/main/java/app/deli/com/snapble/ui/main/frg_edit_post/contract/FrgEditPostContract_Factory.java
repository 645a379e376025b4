/*
 * Builds FrgEditPostContract objects for dependency injection, taking a PreferenceHelper and an
 * AppApiHelper from stored providers and passing them to the constructor in that order. get and
 * provideInstance share one construction path. create packages the providers into a factory, and
 * newFrgEditPostContract constructs directly from helpers already in hand.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgEditPostContract_Factory implements Factory<FrgEditPostContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public FrgEditPostContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public FrgEditPostContract get() {
    // Every call yields a new contract because nothing is cached here, so any single shared
    // instance has to come from a scoped wrapper around this factory.
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgEditPostContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new FrgEditPostContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static FrgEditPostContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
    return new FrgEditPostContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static FrgEditPostContract newFrgEditPostContract(PreferenceHelper preferenceHelper,
      AppApiHelper apiHelper) {
    return new FrgEditPostContract(preferenceHelper, apiHelper);
  }
}
