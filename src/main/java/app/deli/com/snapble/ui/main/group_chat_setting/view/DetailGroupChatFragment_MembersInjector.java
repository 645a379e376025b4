/*
 * Sets the presenter field of a DetailGroupChatFragment from a held provider, so the fragment
 * receives its DetailGroupChatPresenter from the injection graph instead of building one.
 * injectMembers reads the provider, and the static injectPresenter assigns a presenter it is
 * given.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view;

import app.deli.com.snapble.ui.main.group_chat_setting.contract.IDetailGroupChatContract;
import app.deli.com.snapble.ui.main.group_chat_setting.presenter.DetailGroupChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailGroupChatFragment_MembersInjector
    implements MembersInjector<DetailGroupChatFragment> {
  private final Provider<DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>>
      presenterProvider;

  public DetailGroupChatFragment_MembersInjector(
      Provider<DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailGroupChatFragment> create(
      Provider<DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>>
          presenterProvider) {
    return new DetailGroupChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailGroupChatFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DetailGroupChatFragment instance,
      DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract> presenter) {
    instance.presenter = presenter;
  }
}
