/*
 * Binds the concrete interactor and presenter of the group chat settings screen to their
 * interfaces. Code that asks for ISettingGroupChatContact or ISettingGroupChatPresenter gets
 * SettingGroupChatContact or SettingGroupChatPresenter, each built through its own @Inject
 * constructor.
 */
package app.deli.com.snapble.ui.main.chat_setting.group

import app.deli.com.snapble.ui.main.chat_setting.group.contact.ISettingGroupChatContact
import app.deli.com.snapble.ui.main.chat_setting.group.contact.SettingGroupChatContact
import app.deli.com.snapble.ui.main.chat_setting.group.presenter.ISettingGroupChatPresenter
import app.deli.com.snapble.ui.main.chat_setting.group.presenter.SettingGroupChatPresenter
import app.deli.com.snapble.ui.main.chat_setting.group.view.ISettingGroupChatView

import dagger.Module
import dagger.Provides

@Module
class SettingGroupChatModule {
    @Provides
    internal fun provideSettingGroupChatContact(contact: SettingGroupChatContact): ISettingGroupChatContact = contact

    /**
     * Both type arguments are fixed to the interface types, so a request must name exactly
     * ISettingGroupChatView and ISettingGroupChatContact to match this binding.
     */
    @Provides
    internal fun provideSettingGroupChatPresenter(presenter: SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>)
            : ISettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact> = presenter
}
