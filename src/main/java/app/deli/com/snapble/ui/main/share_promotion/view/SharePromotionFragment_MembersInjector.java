/*
 * Fills the presenter field of an already constructed SharePromotionFragment. injectMembers
 * fetches a presenter from the stored provider and hands it to the static injectPresenter, which
 * writes the field. The fragment must be injected before it reads presenter.
 */
package app.deli.com.snapble.ui.main.share_promotion.view;

import app.deli.com.snapble.ui.main.share_promotion.contract.ISharePromotionContract;
import app.deli.com.snapble.ui.main.share_promotion.presenter.SharePromotionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePromotionFragment_MembersInjector implements MembersInjector<SharePromotionFragment> {
  private final Provider<SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>> presenterProvider;

  public SharePromotionFragment_MembersInjector(Provider<SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SharePromotionFragment> create(Provider<SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>> presenterProvider) {
    return new SharePromotionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SharePromotionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SharePromotionFragment instance,
      SharePromotionPresenter<ISharePromotionView, ISharePromotionContract> presenter) {
    // A direct field write, so presenter must not be private in SharePromotionFragment. A second
    // injection replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
