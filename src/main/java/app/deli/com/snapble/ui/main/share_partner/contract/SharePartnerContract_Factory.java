/*
 * Builds SharePartnerContract objects from a PreferenceHelper and an AppApiHelper obtained through
 * providers. get routes through the static provideInstance, which resolves both providers and
 * calls the constructor, while newSharePartnerContract builds one directly from values the caller
 * already holds.
 */
package app.deli.com.snapble.ui.main.share_partner.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePartnerContract_Factory implements Factory<SharePartnerContract> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<AppApiHelper> apiHelperProvider;

    public SharePartnerContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public SharePartnerContract get() {
        return provideInstance(preferenceHelperProvider, apiHelperProvider);
    }

    public static SharePartnerContract provideInstance(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
        // Both providers are resolved on each call, preference helper first and API helper second,
        // in the constructor's argument order.
        return new SharePartnerContract(preferenceHelperProvider.get(), apiHelperProvider.get());
    }

    public static SharePartnerContract_Factory create(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
        return new SharePartnerContract_Factory(preferenceHelperProvider, apiHelperProvider);
    }

    /**
     * Bypasses the providers entirely, so the caller must supply both helpers itself.
     */
    public static SharePartnerContract newSharePartnerContract(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
        return new SharePartnerContract(preferenceHelper, apiHelper);
    }
}
