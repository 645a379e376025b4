/*
 * Injects the presenter into a ShareChallengeFragment by writing its presenter field directly,
 * using a value fetched from presenterProvider on each injectMembers call.
 */
package app.deli.com.snapble.ui.main.share_challenge.view;

import app.deli.com.snapble.ui.main.share_challenge.contract.IShareChallengeContract;
import app.deli.com.snapble.ui.main.share_challenge.presenter.ShareChallengePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareChallengeFragment_MembersInjector implements MembersInjector<ShareChallengeFragment> {
  private final Provider<ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>> presenterProvider;

  public ShareChallengeFragment_MembersInjector(
      Provider<ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareChallengeFragment> create(
      Provider<ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>> presenterProvider) {
    return new ShareChallengeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareChallengeFragment instance) {
    // Each injection takes a new get() result from presenterProvider, then stores it through the
    // static helper.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShareChallengeFragment instance,
      ShareChallengePresenter<IShareChallengeView, IShareChallengeContract> presenter) {
    // A plain field assignment with no null check, so the presenter field cannot be private, and a
    // null presenter would be stored as it is.
    instance.presenter = presenter;
  }
}
