/*
 * Fills the presenter field of an existing RequestFollowingFragment, using a presenter typed with
 * the base view and contract interfaces. injectMembers fetches one presenter from the provider on
 * each run and hands it to injectPresenter, which assigns the field directly. The field therefore
 * has to stay visible from this package. Running injectMembers twice replaces the earlier
 * presenter with a newly fetched one.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.view;

import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.IRequestFollowingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter.RequestFollowingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestFollowingFragment_MembersInjector
    implements MembersInjector<RequestFollowingFragment> {
  private final Provider<RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract>> presenterProvider;

  public RequestFollowingFragment_MembersInjector(
      Provider<RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequestFollowingFragment> create(
      Provider<RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract>> presenterProvider) {
    return new RequestFollowingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RequestFollowingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RequestFollowingFragment instance,
      RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract> presenter) {
    // No null check is made, so a null presenter would be stored as is.
    instance.presenter = presenter;
  }
}
