/*
 * Declares the presenter contract for the forward-attachment screen. It adds one conversation
 * request to ICorePresenter and is typed by the view and interactor it works with.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.IForwardAttachmentChatContract
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.IForwardAttachmentChatView

interface IForwardAttachmentChatPresenter<V : IForwardAttachmentChatView, I : IForwardAttachmentChatContract> : ICorePresenter<V, I> {
    /**
     * The request has no return value. The results come back to the view through the presenter's
     * response handling.
     */
    fun pPerformServerGetXmppConversationsNormal(request: XmppRoomRequest)
}
