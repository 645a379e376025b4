/*
 * Dagger module that binds the chat manager's concrete contract and presenter to their interfaces,
 * so any injection site asking for IChatManagerContract or IChatManagerPresenter receives
 * ChatManagerContract or ChatMangerPresenter instead.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager

import app.deli.com.snapble.ui.main_chat.chat_manager.contract.ChatManagerContract
import app.deli.com.snapble.ui.main_chat.chat_manager.contract.IChatManagerContract
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.ChatMangerPresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.IChatManagerPresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.view.IChatManagerView

import dagger.Module
import dagger.Provides

@Module
class ChatManageModule {

    @Provides
    internal fun provideChatManagerContract(contract: ChatManagerContract): IChatManagerContract {
        return contract
    }

    @Provides
    internal fun provideChatManagerPresenter(presenter: ChatMangerPresenter<IChatManagerView, IChatManagerContract>): IChatManagerPresenter<IChatManagerView, IChatManagerContract> {
        return presenter
    }

}
