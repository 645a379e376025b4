/*
 * Dagger bindings that let the share-chat screen ask for its interfaces and receive the concrete
 * contract and presenter classes, which Dagger builds through their injectable constructors.
 */
package app.deli.com.snapble.ui.main.share_chat

import app.deli.com.snapble.ui.main.share_chat.contract.IShareChatContract
import app.deli.com.snapble.ui.main.share_chat.contract.ShareChatContract
import app.deli.com.snapble.ui.main.share_chat.presenter.IShareChatPresenter
import app.deli.com.snapble.ui.main.share_chat.presenter.ShareChatPresenter
import app.deli.com.snapble.ui.main.share_chat.view.IShareChatView

import dagger.Module
import dagger.Provides

@Module
class ShareChatModule {

    @Provides
    internal fun provideShareChatContract(contract: ShareChatContract)
            : IShareChatContract = contract

    /**
     * Same pattern for the presenter; the binding returns the very instance it receives and keeps
     * its generic view and contract types.
     */
    @Provides
    internal fun provideShareChatPresenter(presenter: ShareChatPresenter<IShareChatView, IShareChatContract>)
            : IShareChatPresenter<IShareChatView, IShareChatContract> = presenter
}
