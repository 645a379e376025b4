/*
 * Sets the presenter field of a SettingGroupChatFragment from a provider of the concrete
 * SettingGroupChatPresenter, with the view and contact interfaces as type arguments.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.view;

import app.deli.com.snapble.ui.main.chat_setting.group.contact.ISettingGroupChatContact;
import app.deli.com.snapble.ui.main.chat_setting.group.presenter.SettingGroupChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingGroupChatFragment_MembersInjector implements MembersInjector<SettingGroupChatFragment> {
  private final Provider<SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>> presenterProvider;

  public SettingGroupChatFragment_MembersInjector(Provider<SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingGroupChatFragment> create(Provider<SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>> presenterProvider) {  
    return new SettingGroupChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingGroupChatFragment instance) {  
    // One provider call per injection. Injecting the same fragment twice replaces the field with
    // the provider's next result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingGroupChatFragment instance, SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact> presenter) {  
    // Direct field write, so presenter must stay non-private and visible to this package, and its
    // declared type must accept this concrete presenter type.
    instance.presenter = presenter;
  }
}
