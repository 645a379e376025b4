/*
 * Declares the presenter operations for the chat manager screen, extending the core group
 * presenter with the same view and contract type parameters. Most methods take a typed request or
 * ids and carry out a server action. These include reacting to, marking read, editing and deleting
 * XMPP messages, and loading conversations, their details and members. Others pin, unpin and list
 * pinned messages, reject or create conversations, invite a contact and search events.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.presenter

import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.MessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.contract.IChatManagerContract
import app.deli.com.snapble.ui.main_chat.chat_manager.param.AllEventRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.view.IChatManagerView
import app.deli.com.snapble.ui.main_chat.core_chat.presenter.ICoreGroupPresenter

interface IChatManagerPresenter<V : IChatManagerView, I : IChatManagerContract> :
        ICoreGroupPresenter<V, I> {

    fun pPerformServerPutReactMessage(request: MessageRequest.ReactMessageParam)

    fun pPerformServerXmppMessageMarkRead(request : XmppMessageRequest)

    fun pPerformServerEditXmppMessage(request : XmppMessageRequest)

    fun pPerformServerDeleteXmppMessage(request : XmppMessageRequest)

    fun pPerformServerXmppMessageAddReact(request : XmppMessageRequest)

    fun pPerformServerXmppMessageRemoveReact(request : XmppMessageRequest)

    fun pPerformServerCheckXmppConversation(id: String)

    fun pPerformServerGetXmppConversation(request: XmppRoomRequest)

    fun pPerformServerPutPinMessage(request: ThreadRequest.PinMessage)

    fun pPerformServerGetPinMessage(request: ThreadRequest.PinMessage)

    fun pPerformServerXmppListPinMessage(conversationId: String?)

    /**
     * Pinning and unpinning take the same conversation id, message id and pin request, and both
     * ids may be null.
     */
    fun pPerformServerXmppPinMessage(
        conversationId: String?,
        messageId: String?,
        request: XmppPinMessageRequest
    )

    fun pPerformServerXmppRejectConversation(userId: String?)

    fun pPerformServerXmppUnPinMessage(
        conversationId: String?,
        messageId: String?,
        request: XmppPinMessageRequest
    )

    fun pPerformServerGetConversationMembers(request: XmppRoomRequest)

    /**
     * Gives a default body that only calls the inherited core group implementation, so
     * implementers need not override it.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        super.pPerformServerPostUpdateFirebaseLink(request)
    }

    fun pPerformServerGetXmppConversationDetail(request: XmppRoomRequest)

    fun pPerformServerCreateXmppConversation(param: CreateXmppRoom)
    fun iPerformServerPutInvitingContactAttachment(request: ContactRequest.InviteContactChatRequest)
    /**
     * The request carries an optional search text and a page that starts at 1 unless set.
     */
    fun pPerformServerGetSearchingListAllEvent(request: AllEventRequest.SearchAllEvent)
}
