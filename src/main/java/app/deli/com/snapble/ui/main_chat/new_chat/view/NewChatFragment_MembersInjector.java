/*
 * Sets the presenter field, the only member this injector fills, of a NewChatFragment that already
 * exists, using a value from a Provider.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.view;

import app.deli.com.snapble.ui.main_chat.new_chat.contract.INewChatContract;
import app.deli.com.snapble.ui.main_chat.new_chat.presenter.NewChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewChatFragment_MembersInjector implements MembersInjector<NewChatFragment> {
  private final Provider<NewChatPresenter<INewChatView, INewChatContract>> presenterProvider;

  public NewChatFragment_MembersInjector(
      Provider<NewChatPresenter<INewChatView, INewChatContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewChatFragment> create(
      Provider<NewChatPresenter<INewChatView, INewChatContract>> presenterProvider) {
    return new NewChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewChatFragment instance) {
    // One get per injection call, so injecting the same fragment twice replaces its presenter with
    // whatever the Provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewChatFragment instance,
      NewChatPresenter<INewChatView, INewChatContract> presenter) {
    // Plain field assignment: presenter must be visible in this package, and a null value is
    // stored without any check.
    instance.presenter = presenter;
  }
}
