/*
 * Declares every server call a chat-manager screen can make, on top of the group calls inherited
 * from ICoreGroupContract. Each call takes one request or a few ids and returns an RxJava
 * Observable. The Observable carries a generic CoreResponse for actions that change something, or
 * a typed response for lookups. ChatManagerContract supplies the implementation, so code written
 * against this interface can be given any other implementation.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.contract

import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.MessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.PinMessageRes
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationMemberResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppListPinMessageResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.ui.main_chat.core_chat.contract.ICoreGroupContract

import io.reactivex.Observable

interface IChatManagerContract : ICoreGroupContract {
    /**
     * These two calls use the non-XMPP request types, which are separate from the XMPP message
     * calls further down.
     */
    fun iPerformServerPutReactMessage(request: MessageRequest.ReactMessageParam): Observable<CoreResponse>
    fun iPerformServerPutInvitingContactAttachment(request: ContactRequest.InviteContactChatRequest): Observable<CoreResponse>

    /**
     * Pinning by thread request returns only a CoreResponse. To get the pinned content, a caller
     * uses iPerformServerGetPinMessage, which returns a PinMessageRes.
     */
    fun iPerformServerPutPinMessage(request: ThreadRequest.PinMessage): Observable<CoreResponse>
    fun iPerformServerGetPinMessage(request: ThreadRequest.PinMessage): Observable<PinMessageRes>

    /**
     * Check, get and create all return XmppConversationDetailResponse. Check takes a non-null id
     * string, while get and create take request objects.
     */
    fun iPerformServerCheckXmppConversation(id: String): Observable<XmppConversationDetailResponse>
    fun iPerformServerGetXmppConversation(request: XmppRoomRequest): Observable<XmppConversationDetailResponse>
    fun iPerformServerCreateXmppConversation(param: CreateXmppRoom): Observable<XmppConversationDetailResponse>
    /**
     * Each operation on a single message in this group takes an XmppMessageRequest and returns a
     * CoreResponse, which tells only whether the server accepted the change.
     */
    fun iPerformServerDeleteXmppMessage(request: XmppMessageRequest): Observable<CoreResponse>
    fun iPerformServerGetConversationMembers(request: XmppRoomRequest): Observable<XmppConversationMemberResponse>
    fun iPerformServerEditXmppMessage(request: XmppMessageRequest): Observable<CoreResponse>
    fun iPerformServerXmppMessageMarkRead(request: XmppMessageRequest): Observable<CoreResponse>
    fun iPerformServerXmppMessageAddReact(request: XmppMessageRequest): Observable<CoreResponse>
    fun iPerformServerXmppMessageRemoveReact(request: XmppMessageRequest): Observable<CoreResponse>
    fun iPerformServerGetXmppConversationDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse>
    /**
     * This is the only call in the group that takes a user id rather than a conversation or
     * message request, and that id may be null.
     */
    fun iPerformServerXmppRejectConversation(userId: String?): Observable<CoreResponse>

    /**
     * An XMPP pin names its conversation and message as separate nullable ids, plus an optional
     * request body. This differs from the ThreadRequest-based pin calls above.
     */
    fun iPerformServerXmppPinMessage(conversationId: String?, messageId: String?, request: XmppPinMessageRequest?): Observable<CoreResponse>
    fun iPerformServerXmppUnpinMessage(conversationId: String?, messageId: String?, request: XmppPinMessageRequest?): Observable<CoreResponse>
    /**
     * Lists pins for one conversation by id. The result type is specific to XMPP, not the
     * PinMessageRes returned by the thread-based call.
     */
    fun iPerformServerXmppListPinMessage(conversationId: String?): Observable<XmppListPinMessageResponse>
}
