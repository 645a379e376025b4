/*
 * Fills the presenter field of an already created SharePartnerFragment: injectMembers takes a
 * presenter from the stored provider and assigns it through the static injectPresenter.
 */
package app.deli.com.snapble.ui.main.share_partner.view;

import app.deli.com.snapble.ui.main.share_partner.contract.ISharePartnerContract;
import app.deli.com.snapble.ui.main.share_partner.presenter.SharePartnerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePartnerFragment_MembersInjector implements MembersInjector<SharePartnerFragment> {
    private final Provider<SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>> presenterProvider;

    public SharePartnerFragment_MembersInjector(Provider<SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SharePartnerFragment> create(Provider<SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>> presenterProvider) {
        return new SharePartnerFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SharePartnerFragment instance) {
        // This class writes the fragment's presenter field only here, so injection must run before
        // the fragment reads that field.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SharePartnerFragment instance, SharePartnerPresenter<ISharePartnerView, ISharePartnerContract> presenter) {
        // Direct field assignment requires the presenter field to be non-private and reachable
        // from this package.
        instance.presenter = presenter;
    }
}
