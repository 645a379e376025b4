/*
 * Supplies the ISharePromotionPresenter binding declared by SharePromotionModule, with view type
 * ISharePromotionView and contract type ISharePromotionContract. get() goes through
 * provideInstance, which takes one concrete SharePromotionPresenter from presenterProvider and
 * passes it with the module to the proxy. The proxy calls the module's provide method and returns
 * its result under the interface type. Code that depends on the interface therefore receives
 * whatever the module method returns for that concrete object.
 */
package app.deli.com.snapble.ui.main.share_promotion;

import app.deli.com.snapble.ui.main.share_promotion.contract.ISharePromotionContract;
import app.deli.com.snapble.ui.main.share_promotion.presenter.ISharePromotionPresenter;
import app.deli.com.snapble.ui.main.share_promotion.presenter.SharePromotionPresenter;
import app.deli.com.snapble.ui.main.share_promotion.view.ISharePromotionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharePromotionModule_ProvideSharePromotionPresenter$app_snapbleReleaseFactory
    implements Factory<ISharePromotionPresenter<ISharePromotionView, ISharePromotionContract>> {
  private final SharePromotionModule module;

  /**
   * Yields the concrete presenter with the same two type arguments. Its value becomes the argument
   * to the module's provide method.
   */
  private final Provider<SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>> presenterProvider;

  public SharePromotionModule_ProvideSharePromotionPresenter$app_snapbleReleaseFactory(
      SharePromotionModule module,
      Provider<SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISharePromotionPresenter<ISharePromotionView, ISharePromotionContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ISharePromotionPresenter<ISharePromotionView, ISharePromotionContract> provideInstance(
      SharePromotionModule module,
      Provider<SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>> presenterProvider) {
    return proxyProvideSharePromotionPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static SharePromotionModule_ProvideSharePromotionPresenter$app_snapbleReleaseFactory create(
      SharePromotionModule module,
      Provider<SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>> presenterProvider) {
    return new SharePromotionModule_ProvideSharePromotionPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static ISharePromotionPresenter<ISharePromotionView, ISharePromotionContract> proxyProvideSharePromotionPresenter$app_snapbleRelease(
      SharePromotionModule instance,
      SharePromotionPresenter<ISharePromotionView, ISharePromotionContract> presenter) {
    // A null result throws a NullPointerException with this message, so it never reaches the
    // caller of get() or provideInstance.
    return Preconditions.checkNotNull(
        instance.provideSharePromotionPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
