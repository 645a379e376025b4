/*
 * Constructs FrgAlbumDetailContract from a PreferenceHelper and an AppApiHelper, each taken from
 * its provider when get() runs. Its product has the concrete type that FrgAlbumDetailModule's
 * contract factory takes as input and returns as IFrgAlbumDetailContract.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgAlbumDetailContract_Factory implements Factory<FrgAlbumDetailContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public FrgAlbumDetailContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public FrgAlbumDetailContract get() {
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static FrgAlbumDetailContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    // The preference helper is resolved before the API helper, matching the constructor's
    // parameter order.
    return new FrgAlbumDetailContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static FrgAlbumDetailContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new FrgAlbumDetailContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  /**
   * Direct construction for callers already holding both helpers; no provider is consulted, so no
   * provider scoping applies.
   */
  public static FrgAlbumDetailContract newFrgAlbumDetailContract(
      PreferenceHelper preferenceHelper, AppApiHelper appApiHelper) {
    return new FrgAlbumDetailContract(preferenceHelper, appApiHelper);
  }
}
