/*
 * Fills the presenter field of a ChatManagerFragment that already exists, rather than building the
 * fragment. injectMembers asks the stored provider for a presenter and hands it to
 * injectPresenter. injectPresenter writes it straight into the fragment's presenter field, so that
 * field must be visible to this package.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view;

import app.deli.com.snapble.ui.main_chat.chat_manager.contract.IChatManagerContract;
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.ChatMangerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatManagerFragment_MembersInjector
    implements MembersInjector<ChatManagerFragment> {
  private final Provider<ChatMangerPresenter<IChatManagerView, IChatManagerContract>>
      presenterProvider;

  public ChatManagerFragment_MembersInjector(
      Provider<ChatMangerPresenter<IChatManagerView, IChatManagerContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatManagerFragment> create(
      Provider<ChatMangerPresenter<IChatManagerView, IChatManagerContract>> presenterProvider) {
    return new ChatManagerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatManagerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChatManagerFragment instance,
      ChatMangerPresenter<IChatManagerView, IChatManagerContract> presenter) {
    // Overwrites any presenter the fragment already holds, so calling injectMembers twice replaces
    // it with whatever the provider returns next.
    instance.presenter = presenter;
  }
}
