/*
 * Builds a CartDetailContract from a PreferenceHelper and an AppApiHelper, each taken from a
 * provider. get hands off to provideInstance, which asks each provider once and constructs a new
 * contract per call. create wraps the two providers, and newCartDetailContract takes the objects
 * directly. CartDetailModule's contract factory takes CartDetailContract instances through a
 * provider and exposes them as ICartDetailContract.
 */
package app.deli.com.snapble.ui.main.cart_detail.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartDetailContract_Factory implements Factory<CartDetailContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public CartDetailContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public CartDetailContract get() {
    // No result is cached, so two calls give two distinct contracts, even if the helpers inside
    // them are shared.
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static CartDetailContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new CartDetailContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static CartDetailContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new CartDetailContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  public static CartDetailContract newCartDetailContract(
      PreferenceHelper preferenceHelper, AppApiHelper appApiHelper) {
    return new CartDetailContract(preferenceHelper, appApiHelper);
  }
}
