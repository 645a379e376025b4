/*
 * Fills the presenter field of SettingSingleChatFragment with a presenter taken from
 * presenterProvider. injectMembers fetches one presenter and passes it to the static
 * injectPresenter, which writes it straight into the field. For that write to work, the field must
 * be visible to this package rather than private.
 */
package app.deli.com.snapble.ui.main.chat_setting.single.view;

import app.deli.com.snapble.ui.main.chat_setting.single.contact.ISettingSingleChatContact;
import app.deli.com.snapble.ui.main.chat_setting.single.presenter.SettingSingleChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingSingleChatFragment_MembersInjector
    implements MembersInjector<SettingSingleChatFragment> {
  private final Provider<SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>>
      presenterProvider;

  public SettingSingleChatFragment_MembersInjector(
      Provider<
              SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingSingleChatFragment> create(
      Provider<SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>>
          presenterProvider) {
    return new SettingSingleChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingSingleChatFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SettingSingleChatFragment instance,
      SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact> presenter) {
    // The field is written directly with no null check, and any presenter already there is
    // replaced, so injecting twice swaps presenters.
    instance.presenter = presenter;
  }
}
