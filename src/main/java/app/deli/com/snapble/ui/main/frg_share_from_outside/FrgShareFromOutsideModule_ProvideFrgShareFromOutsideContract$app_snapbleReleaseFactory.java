/*
 * Supplies the IFrgShareFromOutsideContract binding by taking a FrgShareFromOutsideContract from
 * its provider and passing it through the module's provide method, which must not return null. The
 * constructor and create only capture the module and the provider, so nothing is built until get
 * runs. get delegates to the static provideInstance, which in turn calls the static proxy method.
 * That static route lets the same steps run without a factory object.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside;

import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.FrgShareFromOutsideContract;
import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.IFrgShareFromOutsideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FrgShareFromOutsideModule_ProvideFrgShareFromOutsideContract$app_snapbleReleaseFactory implements Factory<IFrgShareFromOutsideContract> {
    private final FrgShareFromOutsideModule module;
    private final Provider<FrgShareFromOutsideContract> contractProvider;

    public FrgShareFromOutsideModule_ProvideFrgShareFromOutsideContract$app_snapbleReleaseFactory(FrgShareFromOutsideModule module, Provider<FrgShareFromOutsideContract> contractProvider) {
        this.module = module;
        this.contractProvider = contractProvider;
    }

    @Override
    public IFrgShareFromOutsideContract get() {
        return provideInstance(module, contractProvider);
    }

    public static IFrgShareFromOutsideContract provideInstance(FrgShareFromOutsideModule module, Provider<FrgShareFromOutsideContract> contractProvider) {
        // The concrete contract is fetched before the module method runs, and each get asks the
        // provider again, so any reuse comes from that provider's scope.
        return proxyProvideFrgShareFromOutsideContract$app_snapbleRelease(module, contractProvider.get());
    }

    public static FrgShareFromOutsideModule_ProvideFrgShareFromOutsideContract$app_snapbleReleaseFactory create(FrgShareFromOutsideModule module, Provider<FrgShareFromOutsideContract> contractProvider) {
        return new FrgShareFromOutsideModule_ProvideFrgShareFromOutsideContract$app_snapbleReleaseFactory(module, contractProvider);
    }

    public static IFrgShareFromOutsideContract proxyProvideFrgShareFromOutsideContract$app_snapbleRelease(FrgShareFromOutsideModule instance, FrgShareFromOutsideContract contract) {
        // checkNotNull throws a NullPointerException with this message when the module method
        // returns null, instead of returning it.
        return Preconditions.checkNotNull(instance.provideFrgShareFromOutsideContract$app_snapbleRelease(contract),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
