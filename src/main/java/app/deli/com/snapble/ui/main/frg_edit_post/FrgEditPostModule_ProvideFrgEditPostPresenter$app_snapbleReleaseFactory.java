/*
 * Adapts FrgEditPostModule's presenter-providing method into a factory for the presenter interface
 * typed on IFrgEditPostView and IFrgEditPostContract. On get it pulls a concrete
 * FrgEditPostPresenter from the stored provider and hands it to the module's method. It then
 * returns that method's result after a null check that throws a NullPointerException with a fixed
 * message. The concrete presenter's own dependencies come from the provider passed in, so this
 * class only decides which object is exposed under the interface.
 */
package app.deli.com.snapble.ui.main.frg_edit_post;

import app.deli.com.snapble.ui.main.frg_edit_post.contract.IFrgEditPostContract;
import app.deli.com.snapble.ui.main.frg_edit_post.presenter.FrgEditPostPresenter;
import app.deli.com.snapble.ui.main.frg_edit_post.presenter.IFrgEditPostPresenter;
import app.deli.com.snapble.ui.main.frg_edit_post.view.IFrgEditPostView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgEditPostModule_ProvideFrgEditPostPresenter$app_snapbleReleaseFactory
    implements Factory<IFrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract>> {
  private final FrgEditPostModule module;

  /**
   * Typed on the concrete presenter with both type arguments fixed to the interfaces, which
   * matches the parameter of the module method it feeds.
   */
  private final Provider<FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract>> presenterProvider;

  public FrgEditPostModule_ProvideFrgEditPostPresenter$app_snapbleReleaseFactory(
      FrgEditPostModule module,
      Provider<FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract> provideInstance(
      FrgEditPostModule module,
      Provider<FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract>> presenterProvider) {
    // The provider is called on every get, so a new presenter reaches the module each time unless
    // that provider itself reuses instances.
    return proxyProvideFrgEditPostPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgEditPostModule_ProvideFrgEditPostPresenter$app_snapbleReleaseFactory create(
      FrgEditPostModule module,
      Provider<FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract>> presenterProvider) {
    return new FrgEditPostModule_ProvideFrgEditPostPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IFrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract> proxyProvideFrgEditPostPresenter$app_snapbleRelease(
      FrgEditPostModule instance,
      FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract> presenter) {
    return Preconditions.checkNotNull(
        instance.provideFrgEditPostPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
