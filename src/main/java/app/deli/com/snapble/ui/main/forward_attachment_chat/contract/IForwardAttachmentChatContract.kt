/*
 * Declares the interactor contract for the forward-attachment screen. It adds one conversation
 * fetch on top of ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.contract

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor

import io.reactivex.Observable

interface IForwardAttachmentChatContract : ICoreInteractor {
    /**
     * Returns a stream of XmppConversationResponse built from the given room request.
     */
    fun iPerformServerGetXmppConversations(request: XmppRoomRequest): Observable<XmppConversationResponse>
}
