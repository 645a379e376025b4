/*
 * Supplies the ISharePostInteractor binding: a SharePostInteractor from the provider is passed to
 * the module's provide method, and the returned value is checked against null before it is handed
 * out. The instance method get and the static provideInstance share one path ending in the static
 * proxy method, which can also be called directly with an already built interactor.
 */
package app.deli.com.snapble.ui.main.share_post;

import app.deli.com.snapble.ui.main.share_post.interactor.ISharePostInteractor;
import app.deli.com.snapble.ui.main.share_post.interactor.SharePostInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharePostModule_ProvideSharePostInteractor$app_snapbleReleaseFactory implements Factory<ISharePostInteractor> {
    private final SharePostModule module;
    private final Provider<SharePostInteractor> interactorProvider;

    public SharePostModule_ProvideSharePostInteractor$app_snapbleReleaseFactory(SharePostModule module, Provider<SharePostInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ISharePostInteractor get() {
        return provideInstance(module, interactorProvider);
    }

    public static ISharePostInteractor provideInstance(SharePostModule module, Provider<SharePostInteractor> interactorProvider) {
        // The interactor provider is queried on every get, and this class keeps no instance of its
        // own.
        return proxyProvideSharePostInteractor$app_snapbleRelease(module, interactorProvider.get());
    }

    public static SharePostModule_ProvideSharePostInteractor$app_snapbleReleaseFactory create(SharePostModule module, Provider<SharePostInteractor> interactorProvider) {
        return new SharePostModule_ProvideSharePostInteractor$app_snapbleReleaseFactory(module, interactorProvider);
    }

    public static ISharePostInteractor proxyProvideSharePostInteractor$app_snapbleRelease(SharePostModule instance, SharePostInteractor interactor) {
        // A null from the module method triggers a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideSharePostInteractor$app_snapbleRelease(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
