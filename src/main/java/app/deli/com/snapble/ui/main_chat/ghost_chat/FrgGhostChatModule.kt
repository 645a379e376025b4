package app.deli.com.snapble.ui.main_chat.ghost_chat

import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.FrgGhostChatContract
import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.IFrgGhostChatContract
import app.deli.com.snapble.ui.main_chat.ghost_chat.presenter.FrgGhostChatPresenter
import app.deli.com.snapble.ui.main_chat.ghost_chat.presenter.IFrgGhostChatPresenter
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.IFrgGhostChatView

import dagger.Module
import dagger.Provides

@Module
class FrgGhostChatModule {

    @Provides
    internal fun provideFrgGhostChatContract(contract: FrgGhostChatContract): IFrgGhostChatContract {
        return contract
    }

    @Provides
    internal fun provideFrgGhostChatPresenter(presenter: FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>)
            : IFrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract> {
        return presenter
    }
}
