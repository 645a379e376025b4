/*
 * Builds PreviewVideoContract instances by pulling a PreferenceHelper and an AppApiHelper from
 * their providers and passing both to the contract's constructor. Nothing is cached here, so every
 * get() call constructs a new contract.
 */
package app.deli.com.snapble.ui.main.fr_preview_video.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewVideoContract_Factory implements Factory<PreviewVideoContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> apiHelperProvider;

  public PreviewVideoContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {  
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PreviewVideoContract get() {  
    return provideInstance(preferenceHelperProvider, apiHelperProvider);
  }

  public static PreviewVideoContract provideInstance(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {  
    // Each provider is asked once per call, preferences first and then the API helper; whether
    // those dependencies are shared between contracts depends on how the providers themselves were
    // bound.
    return new PreviewVideoContract(preferenceHelperProvider.get(), apiHelperProvider.get());
  }

  public static PreviewVideoContract_Factory create(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {  
    return new PreviewVideoContract_Factory(preferenceHelperProvider, apiHelperProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static PreviewVideoContract newPreviewVideoContract(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {  
    return new PreviewVideoContract(preferenceHelper, apiHelper);
  }
}
