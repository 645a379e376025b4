/*
 * Sets the presenter on a ShareLocationMapFragment from a Dagger provider: injectMembers fetches
 * one presenter and hands it to the static injectPresenter, which writes it into the fragment's
 * field.
 */
package app.deli.com.snapble.ui.main.share_location.view;

import app.deli.com.snapble.ui.main.share_location.contract.IShareLocationContract;
import app.deli.com.snapble.ui.main.share_location.presenter.ShareLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareLocationMapFragment_MembersInjector implements MembersInjector<ShareLocationMapFragment> {
  /**
   * Read once per injectMembers call; whether each call yields a fresh presenter depends on how
   * this provider is scoped.
   */
  private final Provider<ShareLocationPresenter<IShareLocationView, IShareLocationContract>> presenterProvider;

  public ShareLocationMapFragment_MembersInjector(
      Provider<ShareLocationPresenter<IShareLocationView, IShareLocationContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareLocationMapFragment> create(
      Provider<ShareLocationPresenter<IShareLocationView, IShareLocationContract>>
          presenterProvider) {
    return new ShareLocationMapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareLocationMapFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ShareLocationMapFragment instance,
      ShareLocationPresenter<IShareLocationView, IShareLocationContract> presenter) {
    // Plain field write with no null check, so the fragment's presenter field cannot be private
    // and any earlier value is overwritten.
    instance.presenter = presenter;
  }
}
