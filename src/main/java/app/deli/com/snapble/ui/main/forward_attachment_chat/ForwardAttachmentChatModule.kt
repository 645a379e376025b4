/*
 * Dagger module for the forward-attachment chat screen that binds the concrete contract and
 * presenter to their interfaces. Code that asks for the interface types receives the
 * constructor-injected implementations.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat

import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.ForwardAttachmentChatContract
import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.IForwardAttachmentChatContract
import app.deli.com.snapble.ui.main.forward_attachment_chat.presenter.ForwardAttachmentChatPresenter
import app.deli.com.snapble.ui.main.forward_attachment_chat.presenter.IForwardAttachmentChatPresenter
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.IForwardAttachmentChatView

import dagger.Module
import dagger.Provides

@Module
class ForwardAttachmentChatModule {

    /**
     * Returns its argument unchanged, so IForwardAttachmentChatContract resolves to the injected
     * ForwardAttachmentChatContract.
     */
    @Provides
    internal fun provideForwardAttachmentChatContract(contract: ForwardAttachmentChatContract)
            : IForwardAttachmentChatContract =
            contract

    /**
     * The generic parameters must match exactly on both sides, or Dagger treats them as different
     * keys and finds no binding.
     */
    @Provides
    internal fun provideForwardAttachmentChatPresenter(presenter: ForwardAttachmentChatPresenter<IForwardAttachmentChatView, IForwardAttachmentChatContract>)
            : IForwardAttachmentChatPresenter<IForwardAttachmentChatView, IForwardAttachmentChatContract> =
            presenter
}
