/*
 * Creates ShoppingCategoryContract objects from a PreferenceHelper and an AppApiHelper, pulling
 * each from its provider on every get(). The factory holds no contract and returns a fresh one
 * each time. create() builds the factory from providers, and newShoppingCategoryContract builds a
 * contract from ready values in the same argument order.
 */
package app.deli.com.snapble.ui.main.shopping_category.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCategoryContract_Factory implements Factory<ShoppingCategoryContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public ShoppingCategoryContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public ShoppingCategoryContract get() {
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static ShoppingCategoryContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    // Arguments follow the constructor order, preferences first and then the API helper. Each
    // provider is queried once per call.
    return new ShoppingCategoryContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static ShoppingCategoryContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new ShoppingCategoryContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  public static ShoppingCategoryContract newShoppingCategoryContract(
      PreferenceHelper preferenceHelper, AppApiHelper appApiHelper) {
    return new ShoppingCategoryContract(preferenceHelper, appApiHelper);
  }
}
