/*
 * Dagger module for the call screen. It binds the contract and presenter interfaces to their
 * injectable implementations.
 */
package app.deli.com.snapble.ui.call_chat

import app.deli.com.snapble.ui.call_chat.contract.IMainCallChatContract
import app.deli.com.snapble.ui.call_chat.contract.MainCallChatContract
import app.deli.com.snapble.ui.call_chat.presenter.IMainCallChatPresenter
import app.deli.com.snapble.ui.call_chat.presenter.MainCallChatPresenter
import app.deli.com.snapble.ui.call_chat.view.IMainCallChatView

import dagger.Module
import dagger.Provides

@Module
class MainCallChatModule {

    @Provides
    internal fun provideMainCallChatContract(contract: MainCallChatContract): IMainCallChatContract {
        return contract
    }

    @Provides
    internal fun provideMainCallChatPresenter(presenter: MainCallChatPresenter<IMainCallChatView, IMainCallChatContract>)
            : IMainCallChatPresenter<IMainCallChatView, IMainCallChatContract> {
        return presenter
    }
}
