/*
 * Injects the presenter into a FrgChallengeDetail by writing its presenter field directly.
 * injectMembers reads one presenter from the stored provider per call and hands it to the static
 * injectPresenter. Other code can also call injectPresenter with a presenter it already has.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view;

import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.IFrgChallengeDetailContract;
import app.deli.com.snapble.ui.main.frg_challenge_detail.presenter.FrgChallengeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgChallengeDetail_MembersInjector implements MembersInjector<FrgChallengeDetail> {
  private final Provider<FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract>> presenterProvider;

  public FrgChallengeDetail_MembersInjector(
      Provider<FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgChallengeDetail> create(
      Provider<FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract>> presenterProvider) {
    return new FrgChallengeDetail_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgChallengeDetail instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FrgChallengeDetail instance,
      FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract> presenter) {
    // Assigns the field without a null check, so a null presenter is stored as is. The field must
    // be visible from this package for the assignment to compile.
    instance.presenter = presenter;
  }
}
