/*
 * Supplies the ISharePartnerContract binding for injection: it takes a SharePartnerContract from
 * its provider, passes it to the module's provide method and rejects a null result. get delegates
 * to the static provideInstance, which calls the static proxy method, so one path runs whether a
 * caller holds a factory instance or only the module and the provider.
 */
package app.deli.com.snapble.ui.main.share_partner;

import app.deli.com.snapble.ui.main.share_partner.contract.ISharePartnerContract;
import app.deli.com.snapble.ui.main.share_partner.contract.SharePartnerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharePartnerModule_ProvideSharePartnerContract$app_snapbleReleaseFactory implements Factory<ISharePartnerContract> {
    private final SharePartnerModule module;
    private final Provider<SharePartnerContract> contractProvider;

    public SharePartnerModule_ProvideSharePartnerContract$app_snapbleReleaseFactory(SharePartnerModule module, Provider<SharePartnerContract> contractProvider) {
        this.module = module;
        this.contractProvider = contractProvider;
    }

    @Override
    public ISharePartnerContract get() {
        return provideInstance(module, contractProvider);
    }

    public static ISharePartnerContract provideInstance(SharePartnerModule module, Provider<SharePartnerContract> contractProvider) {
        // contractProvider.get() is called on every get, so whether callers share one contract
        // object depends on the provider passed in, not on this factory.
        return proxyProvideSharePartnerContract$app_snapbleRelease(module, contractProvider.get());
    }

    public static SharePartnerModule_ProvideSharePartnerContract$app_snapbleReleaseFactory create(SharePartnerModule module, Provider<SharePartnerContract> contractProvider) {
        return new SharePartnerModule_ProvideSharePartnerContract$app_snapbleReleaseFactory(module, contractProvider);
    }

    public static ISharePartnerContract proxyProvideSharePartnerContract$app_snapbleRelease(SharePartnerModule instance, SharePartnerContract contract) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module method returns null, so consumers of the binding never receive null.
        return Preconditions.checkNotNull(instance.provideSharePartnerContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
    }
}
