/*
 * Supplies the interface-typed presenter binding for the share-from-outside screen. get takes a
 * concrete FrgShareFromOutsidePresenter from its provider and passes it to the module's provide
 * method. The result is checked so null is never handed out. The static provideInstance and proxy
 * methods run the same steps without a factory object, and create only stores the module and
 * provider.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside;

import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.IFrgShareFromOutsideContract;
import app.deli.com.snapble.ui.main.frg_share_from_outside.presenter.FrgShareFromOutsidePresenter;
import app.deli.com.snapble.ui.main.frg_share_from_outside.presenter.IFrgShareFromOutsidePresenter;
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.IFrgShareFromOutsideView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FrgShareFromOutsideModule_ProvideFrgShareFromOutsidePresenter$app_snapbleReleaseFactory implements Factory<IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>> {
    private final FrgShareFromOutsideModule module;

    /**
     * Yields the concrete presenter, typed with the view and contract interfaces; how it is
     * constructed, and whether one instance is shared, is decided by this provider, not here.
     */
    private final Provider<FrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>> presenterProvider;

    public FrgShareFromOutsideModule_ProvideFrgShareFromOutsidePresenter$app_snapbleReleaseFactory(FrgShareFromOutsideModule module, Provider<FrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract> get() {
        return provideInstance(module, presenterProvider);
    }

    public static IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract> provideInstance(FrgShareFromOutsideModule module, Provider<FrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>> presenterProvider) {
        // A presenter is fetched on every call before the module sees it, so the module method
        // receives whatever instance the provider returns at that moment.
        return proxyProvideFrgShareFromOutsidePresenter$app_snapbleRelease(module, presenterProvider.get());
    }

    public static FrgShareFromOutsideModule_ProvideFrgShareFromOutsidePresenter$app_snapbleReleaseFactory create(FrgShareFromOutsideModule module, Provider<FrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>> presenterProvider) {
        return new FrgShareFromOutsideModule_ProvideFrgShareFromOutsidePresenter$app_snapbleReleaseFactory(module, presenterProvider);
    }

    public static IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract> proxyProvideFrgShareFromOutsidePresenter$app_snapbleRelease(FrgShareFromOutsideModule instance, FrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract> presenter) {
        // The binding is not marked @Nullable, so a null from the module method makes checkNotNull
        // throw a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideFrgShareFromOutsidePresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
