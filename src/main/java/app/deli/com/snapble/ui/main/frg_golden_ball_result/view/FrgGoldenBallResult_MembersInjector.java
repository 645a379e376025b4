/*
 * Sets the presenter field of a FrgGoldenBallResult fragment from a provider that Dagger supplies.
 * injectMembers asks the provider for one presenter per call and hands it to the static
 * injectPresenter, which writes the field directly, so that field must stay visible within this
 * package.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.view;

import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.IGoldenBallContact;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter.GoldenBallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgGoldenBallResult_MembersInjector implements MembersInjector<FrgGoldenBallResult> {
  private final Provider<GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact>> presenterProvider;

  public FrgGoldenBallResult_MembersInjector(
      Provider<GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgGoldenBallResult> create(
      Provider<GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact>> presenterProvider) {
    return new FrgGoldenBallResult_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgGoldenBallResult instance) {
    // Each injection call draws a new value from the provider, so injecting the same fragment
    // twice replaces its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FrgGoldenBallResult instance,
      GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact> presenter) {
    instance.presenter = presenter;
  }
}
