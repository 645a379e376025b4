/*
 * Fills the presenter field of an existing ShareChatFragment. injectMembers fetches one presenter
 * from the provider and hands it to injectPresenter, which writes it straight into the field. The
 * fragment must already exist, and the field must be reachable from this package for the plain
 * assignment to compile.
 */
package app.deli.com.snapble.ui.main.share_chat.view;

import app.deli.com.snapble.ui.main.share_chat.contract.IShareChatContract;
import app.deli.com.snapble.ui.main.share_chat.presenter.ShareChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareChatFragment_MembersInjector implements MembersInjector<ShareChatFragment> {
  private final Provider<ShareChatPresenter<IShareChatView, IShareChatContract>> presenterProvider;

  public ShareChatFragment_MembersInjector(
      Provider<ShareChatPresenter<IShareChatView, IShareChatContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareChatFragment> create(
      Provider<ShareChatPresenter<IShareChatView, IShareChatContract>> presenterProvider) {
    return new ShareChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareChatFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShareChatFragment instance,
      ShareChatPresenter<IShareChatView, IShareChatContract> presenter) {
    // Overwrites any presenter already set, so injecting twice replaces the first one.
    instance.presenter = presenter;
  }
}
