/*
 * Builds SharePromotionContract instances from a PreferenceHelper and an AppApiHelper. This is the
 * concrete type that the SharePromotionModule contract binding takes as input. get() goes through
 * provideInstance, which reads each provider once and calls the constructor with the preference
 * helper first and the API helper second. create wraps the providers, and
 * newSharePromotionContract takes values that already exist.
 */
package app.deli.com.snapble.ui.main.share_promotion.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePromotionContract_Factory implements Factory<SharePromotionContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public SharePromotionContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SharePromotionContract get() {
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static SharePromotionContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    // Each call returns a fresh contract. The two helpers may be shared across calls, depending on
    // how their providers are bound.
    return new SharePromotionContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static SharePromotionContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> apiHelperProvider) {
    return new SharePromotionContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  public static SharePromotionContract newSharePromotionContract(
      PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
    return new SharePromotionContract(preferenceHelper, apiHelper);
  }
}
