/*
 * Builds FrgShareFromOutsideContract from a PreferenceHelper and an AppApiHelper. get forwards to
 * provideInstance, which pulls one value from each provider, preferences first, and calls the
 * constructor. newFrgShareFromOutsideContract does the same with helpers already in hand.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FrgShareFromOutsideContract_Factory implements Factory<FrgShareFromOutsideContract> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<AppApiHelper> apiHelperProvider;

    public FrgShareFromOutsideContract_Factory(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public FrgShareFromOutsideContract get() {
        return provideInstance(preferenceHelperProvider, apiHelperProvider);
    }

    public static FrgShareFromOutsideContract provideInstance(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
        // A new contract is constructed on every call, while the helpers it receives may be shared
        // if their providers are scoped.
        return new FrgShareFromOutsideContract(preferenceHelperProvider.get(), apiHelperProvider.get());
    }

    public static FrgShareFromOutsideContract_Factory create(Provider<PreferenceHelper> preferenceHelperProvider, Provider<AppApiHelper> apiHelperProvider) {
        // create only stores the providers, so neither helper is requested until get runs.
        return new FrgShareFromOutsideContract_Factory(preferenceHelperProvider, apiHelperProvider);
    }

    public static FrgShareFromOutsideContract newFrgShareFromOutsideContract(PreferenceHelper preferenceHelper, AppApiHelper apiHelper) {
        return new FrgShareFromOutsideContract(preferenceHelper, apiHelper);
    }
}
