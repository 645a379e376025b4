/*
 * Sets the presenter field of a MainCallChatActivity that already exists, rather than building the
 * activity. injectMembers takes one presenter from the provider and hands it to the static
 * injectPresenter. That method writes it straight into the field, so the field must be visible to
 * this package.
 */
package app.deli.com.snapble.ui.call_chat.view;

import app.deli.com.snapble.ui.call_chat.contract.IMainCallChatContract;
import app.deli.com.snapble.ui.call_chat.presenter.MainCallChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainCallChatActivity_MembersInjector implements MembersInjector<MainCallChatActivity> {
  private final Provider<MainCallChatPresenter<IMainCallChatView, IMainCallChatContract>> presenterProvider;

  public MainCallChatActivity_MembersInjector(
      Provider<MainCallChatPresenter<IMainCallChatView, IMainCallChatContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainCallChatActivity> create(
      Provider<MainCallChatPresenter<IMainCallChatView, IMainCallChatContract>> presenterProvider) {
    return new MainCallChatActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainCallChatActivity instance) {
    // Calling this again replaces the presenter with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MainCallChatActivity instance,
      MainCallChatPresenter<IMainCallChatView, IMainCallChatContract> presenter) {
    instance.presenter = presenter;
  }
}
