/*
 * Injects the presenter into an existing FrgFindFriends instance by writing to its presenter
 * field. injectMembers resolves one presenter from the provider on each call and hands it to the
 * static injectPresenter, which does the assignment. create wraps a provider in a new injector.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.view;

import app.deli.com.snapble.ui.main.frg_find_friends.contract.IFrgFindFriendsContract;
import app.deli.com.snapble.ui.main.frg_find_friends.presenter.FrgFindFriendsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgFindFriends_MembersInjector implements MembersInjector<FrgFindFriends> {
  private final Provider<FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>> presenterProvider;

  public FrgFindFriends_MembersInjector(
      Provider<FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgFindFriends> create(
      Provider<FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>> presenterProvider) {
    return new FrgFindFriends_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgFindFriends instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FrgFindFriends instance,
      FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract> presenter) {
    // The field is assigned directly, with no null check, so it must be reachable from this
    // package for the assignment to compile.
    instance.presenter = presenter;
  }
}
