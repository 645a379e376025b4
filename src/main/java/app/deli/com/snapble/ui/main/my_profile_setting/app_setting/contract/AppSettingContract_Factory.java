/*
 * Builds AppSettingContract objects from a preference helper and an API helper. get and
 * provideInstance call both providers, the preference helper first, and pass the results to the
 * constructor. newAppSettingContract does the same with values the caller already holds. No
 * instance is kept, so each call constructs a new contract.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingContract_Factory implements Factory<AppSettingContract> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<AppApiHelper> apiHelperProvider;

    public AppSettingContract_Factory(
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<AppApiHelper> apiHelperProvider) {
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public AppSettingContract get() {
        return provideInstance(preferenceHelperProvider, apiHelperProvider);
    }

    public static AppSettingContract provideInstance(
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<AppApiHelper> apiHelperProvider) {
        return new AppSettingContract(
                preferenceHelperProvider.get(), apiHelperProvider.get());
    }

    /**
     * Only stores the providers; neither is called until get runs.
     */
    public static AppSettingContract_Factory create(
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<AppApiHelper> apiHelperProvider) {
        return new AppSettingContract_Factory(preferenceHelperProvider, apiHelperProvider);
    }

    /**
     * Skips the providers entirely, for callers that already have both helpers.
     */
    public static AppSettingContract newAppSettingContract(
            PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
        return new AppSettingContract(preferenceHelper, apiHelper);
    }
}
