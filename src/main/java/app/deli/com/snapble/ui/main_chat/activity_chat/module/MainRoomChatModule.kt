/*
 * Binds the chat screen's contract and presenter interfaces to their concrete classes, so anything
 * injecting those interfaces gets the instances Dagger builds for MainRoomChatContract and
 * MainRoomChatPresenter.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.module

import app.deli.com.snapble.ui.main_chat.activity_chat.contract.IMainRoomChatContract
import app.deli.com.snapble.ui.main_chat.activity_chat.contract.MainRoomChatContract
import app.deli.com.snapble.ui.main_chat.activity_chat.presenter.IMainRoomChatPresenter
import app.deli.com.snapble.ui.main_chat.activity_chat.presenter.MainRoomChatPresenter
import app.deli.com.snapble.ui.main_chat.activity_chat.view.IMainRoomChatView
import dagger.Module
import dagger.Provides

@Module
class MainRoomChatModule {

    /**
     * Dagger must be able to construct MainRoomChatContract itself; this only exposes it as the
     * interface.
     */
    @Provides
    internal fun provideMainRoomContract(contract: MainRoomChatContract): IMainRoomChatContract {
        return contract
    }

    /**
     * Injection sites must request these exact type arguments, since Dagger keys generic bindings
     * by their full parameterized type.
     */
    @Provides
    internal fun provideMainRoomPresenter(presenter: MainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract>): IMainRoomChatPresenter<IMainRoomChatView, IMainRoomChatContract> {
        return presenter
    }
}
