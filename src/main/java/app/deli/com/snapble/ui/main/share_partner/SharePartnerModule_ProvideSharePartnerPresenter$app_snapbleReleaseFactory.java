/*
 * Supplies the ISharePartnerPresenter binding, typed over ISharePartnerView and
 * ISharePartnerContract, by taking a concrete SharePartnerPresenter from its provider and passing
 * it through the module's provide method, which hands it out under the interface type. get,
 * provideInstance and the proxy method form one chain in which each step delegates to the next,
 * and the last step throws if the module returns null. create is a static shortcut for the
 * constructor.
 */
package app.deli.com.snapble.ui.main.share_partner;

import app.deli.com.snapble.ui.main.share_partner.contract.ISharePartnerContract;
import app.deli.com.snapble.ui.main.share_partner.presenter.ISharePartnerPresenter;
import app.deli.com.snapble.ui.main.share_partner.presenter.SharePartnerPresenter;
import app.deli.com.snapble.ui.main.share_partner.view.ISharePartnerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharePartnerModule_ProvideSharePartnerPresenter$app_snapbleReleaseFactory implements Factory<ISharePartnerPresenter<ISharePartnerView, ISharePartnerContract>> {
    private final SharePartnerModule module;
    /**
     * The type arguments match those of the interface binding this factory produces, so the module
     * method receives a presenter already parameterized for ISharePartnerView and
     * ISharePartnerContract.
     */
    private final Provider<SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>> presenterProvider;

    public SharePartnerModule_ProvideSharePartnerPresenter$app_snapbleReleaseFactory(SharePartnerModule module, Provider<SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ISharePartnerPresenter<ISharePartnerView, ISharePartnerContract> get() {
        return provideInstance(module, presenterProvider);
    }

    public static ISharePartnerPresenter<ISharePartnerView, ISharePartnerContract> provideInstance(SharePartnerModule module, Provider<SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>> presenterProvider) {
        // The presenter provider is consulted on every get, and this factory adds no caching of
        // its own.
        return proxyProvideSharePartnerPresenter$app_snapbleRelease(module, presenterProvider.get());
    }

    public static SharePartnerModule_ProvideSharePartnerPresenter$app_snapbleReleaseFactory create(SharePartnerModule module, Provider<SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>> presenterProvider) {
        return new SharePartnerModule_ProvideSharePartnerPresenter$app_snapbleReleaseFactory(module, presenterProvider);
    }

    public static ISharePartnerPresenter<ISharePartnerView, ISharePartnerContract> proxyProvideSharePartnerPresenter$app_snapbleRelease(SharePartnerModule instance, SharePartnerPresenter<ISharePartnerView, ISharePartnerContract> presenter) {
        return Preconditions.checkNotNull(instance.provideSharePartnerPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
