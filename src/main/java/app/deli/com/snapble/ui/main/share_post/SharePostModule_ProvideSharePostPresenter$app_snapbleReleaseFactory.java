/*
 * Supplies the ISharePostPresenter binding over ISharePostView and ISharePostInteractor by passing
 * a concrete SharePostPresenter through the module's provide method. get calls provideInstance,
 * which resolves the presenter provider once per call and hands the result to the proxy method.
 * The proxy rejects a null module result, so the binding never yields null. create wraps the
 * constructor for static use.
 */
package app.deli.com.snapble.ui.main.share_post;

import app.deli.com.snapble.ui.main.share_post.interactor.ISharePostInteractor;
import app.deli.com.snapble.ui.main.share_post.presenter.ISharePostPresenter;
import app.deli.com.snapble.ui.main.share_post.presenter.SharePostPresenter;
import app.deli.com.snapble.ui.main.share_post.view.ISharePostView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharePostModule_ProvideSharePostPresenter$app_snapbleReleaseFactory implements Factory<ISharePostPresenter<ISharePostView, ISharePostInteractor>> {
    private final SharePostModule module;
    /**
     * Its type arguments match those of the produced interface, so the module method receives the
     * concrete presenter already parameterized for ISharePostView and ISharePostInteractor.
     */
    private final Provider<SharePostPresenter<ISharePostView, ISharePostInteractor>> presenterProvider;

    public SharePostModule_ProvideSharePostPresenter$app_snapbleReleaseFactory(SharePostModule module, Provider<SharePostPresenter<ISharePostView, ISharePostInteractor>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ISharePostPresenter<ISharePostView, ISharePostInteractor> get() {
        return provideInstance(module, presenterProvider);
    }

    public static ISharePostPresenter<ISharePostView, ISharePostInteractor> provideInstance(SharePostModule module, Provider<SharePostPresenter<ISharePostView, ISharePostInteractor>> presenterProvider) {
        // Resolving the provider here rather than in the constructor defers building the presenter
        // and its dependencies until get is called.
        return proxyProvideSharePostPresenter$app_snapbleRelease(module, presenterProvider.get());
    }

    public static SharePostModule_ProvideSharePostPresenter$app_snapbleReleaseFactory create(SharePostModule module, Provider<SharePostPresenter<ISharePostView, ISharePostInteractor>> presenterProvider) {
        return new SharePostModule_ProvideSharePostPresenter$app_snapbleReleaseFactory(module, presenterProvider);
    }

    public static ISharePostPresenter<ISharePostView, ISharePostInteractor> proxyProvideSharePostPresenter$app_snapbleRelease(SharePostModule instance, SharePostPresenter<ISharePostView, ISharePostInteractor> presenter) {
        // The message names the broken rule: the module's provide method is not marked as allowed
        // to return null.
        return Preconditions.checkNotNull(instance.provideSharePostPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
