/*
 * Fills the presenter field of a ForwardAttachmentChatFragment that already exists, such as one
 * created by the Android framework. injectMembers takes a presenter from the stored provider and
 * hands it to the static injectPresenter, which writes the field directly, so that field cannot be
 * private.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.view;

import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.IForwardAttachmentChatContract;
import app.deli.com.snapble.ui.main.forward_attachment_chat.presenter.ForwardAttachmentChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardAttachmentChatFragment_MembersInjector implements MembersInjector<ForwardAttachmentChatFragment> {
  private final Provider<ForwardAttachmentChatPresenter<IForwardAttachmentChatView, IForwardAttachmentChatContract>> presenterProvider;

  public ForwardAttachmentChatFragment_MembersInjector(
      Provider<ForwardAttachmentChatPresenter<IForwardAttachmentChatView, IForwardAttachmentChatContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForwardAttachmentChatFragment> create(
      Provider<ForwardAttachmentChatPresenter<IForwardAttachmentChatView, IForwardAttachmentChatContract>> presenterProvider) {
    return new ForwardAttachmentChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForwardAttachmentChatFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ForwardAttachmentChatFragment instance,
      ForwardAttachmentChatPresenter<IForwardAttachmentChatView, IForwardAttachmentChatContract> presenter) {
    // Overwrites any existing value, so injecting twice replaces the presenter with whatever the
    // provider returns next.
    instance.presenter = presenter;
  }
}
