/*
 * Fills the presenter field of a FrgShare instance: injectMembers pulls a value from the held
 * provider and hands it to the static injectPresenter, which can also be called directly with a
 * presenter already in hand.
 */
package app.deli.com.snapble.ui.main.frg_share.view;

import app.deli.com.snapble.ui.main.frg_share.contract.IFrgShareContract;
import app.deli.com.snapble.ui.main.frg_share.presenter.IFrgSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FrgShare_MembersInjector implements MembersInjector<FrgShare> {
    private final Provider<IFrgSharePresenter<IFrgShareView, IFrgShareContract>> presenterProvider;

    public FrgShare_MembersInjector(Provider<IFrgSharePresenter<IFrgShareView, IFrgShareContract>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FrgShare> create(Provider<IFrgSharePresenter<IFrgShareView, IFrgShareContract>> presenterProvider) {
        return new FrgShare_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FrgShare instance) {
        // The provider is asked again on every injection, so whether two fragments share a
        // presenter depends on that provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FrgShare instance, IFrgSharePresenter<IFrgShareView, IFrgShareContract> presenter) {
        // Assigns the field directly from another class, so it cannot be private.
        instance.presenter = presenter;
    }
}
