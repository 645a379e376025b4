/*
 * Carries out the chat manager's server operations by forwarding each call to the injected
 * AppApiHelper. It returns that helper's Observable unchanged. The constructor hands both injected
 * helpers to CoreGroupContract, and the methods then use the inherited apiHelper. Work for a chat
 * screen passes through here in one direction: a caller builds a request, gets the Observable back
 * and subscribes to it. No call here subscribes, picks a thread, retries or maps errors, so all of
 * that belongs to the subscriber. No state is kept between calls, and the methods can be called in
 * any order.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.MessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.data.network.response.chat.PinMessageRes
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationMemberResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppListPinMessageResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.main_chat.core_chat.contract.CoreGroupContract

import io.reactivex.Observable

import javax.inject.Inject

class ChatManagerContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreGroupContract(preferenceHelper, apiHelper), IChatManagerContract {
    /**
     * This override comes from a supertype, because IChatManagerContract itself does not declare a
     * thread-rename call.
     */
    override fun iPerformServerPutModifiedThreadName(request: ThreadRequest.ModifiedThreadName): Observable<ThreadResponse> {
        return apiHelper.performServerPutModifiedThreadName(request)
    }

    override fun iPerformServerPutReactMessage(request: MessageRequest.ReactMessageParam): Observable<CoreResponse> {
        return apiHelper.performServerPutReactMessage(request)
    }

    override fun iPerformServerPutInvitingContactAttachment(request: ContactRequest.InviteContactChatRequest): Observable<CoreResponse> {
        return apiHelper.performServerPutInvitingContactAttachment(request)
    }

    /**
     * Although the interface name says Put, this forwards to the helper's
     * performServerPostPinMessage. The HTTP verb is whatever that helper call uses.
     */
    override fun iPerformServerPutPinMessage(request: ThreadRequest.PinMessage): Observable<CoreResponse> {
        return apiHelper.performServerPostPinMessage(request)
    }

    /**
     * This takes the same ThreadRequest.PinMessage type as the call above, so one request object
     * can be used both to set a pin and to read it back.
     */
    override fun iPerformServerGetPinMessage(request: ThreadRequest.PinMessage): Observable<PinMessageRes> {
        return apiHelper.performServerGetPinMessage(request)
    }

    /**
     * Takes a bare conversation id, unlike the next method, which takes a full XmppRoomRequest.
     * Both return the same detail response type.
     */
    override fun iPerformServerCheckXmppConversation(id: String): Observable<XmppConversationDetailResponse> {
        return apiHelper.performServerCheckXmppConversationDetail(id)
    }

    override fun iPerformServerGetXmppConversation(request: XmppRoomRequest): Observable<XmppConversationDetailResponse> {
        return apiHelper.performServerGetXmppConversationDetail(request)
    }

    /**
     * Creating a room returns the same detail type as the lookups, so a caller can handle a new
     * room and an existing one the same way.
     */
    override fun iPerformServerCreateXmppConversation(param: CreateXmppRoom): Observable<XmppConversationDetailResponse> {
        return apiHelper.performServerPostXmppConversation(param)
    }

    override fun iPerformServerDeleteXmppMessage(request: XmppMessageRequest): Observable<CoreResponse> {
        return apiHelper.performServerDeleteXmppMessage(request)
    }

    override fun iPerformServerGetConversationMembers(request: XmppRoomRequest): Observable<XmppConversationMemberResponse> {
        return apiHelper.performServerGetConversationMembers(request)
    }

    override fun iPerformServerEditXmppMessage(request: XmppMessageRequest): Observable<CoreResponse> {
        return apiHelper.performServerEditXmppMessage(request)
    }

    override fun iPerformServerXmppMessageMarkRead(request: XmppMessageRequest): Observable<CoreResponse> {
        return apiHelper.performServerXmppMessageMarkRead(request)
    }

    override fun iPerformServerXmppMessageAddReact(request: XmppMessageRequest): Observable<CoreResponse> {
        return apiHelper.performServerXmppMessageAddReact(request)
    }

    override fun iPerformServerXmppMessageRemoveReact(request: XmppMessageRequest): Observable<CoreResponse> {
        return apiHelper.performServerXmppMessageRemoveReact(request)
    }

    /**
     * This detail call maps to the helper's MUC conversation endpoint, which is separate from
     * performServerGetXmppConversationDetail used above.
     */
    override fun iPerformServerGetXmppConversationDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse> {
        return apiHelper.performServerGetConversationMucDetail(request)
    }

    /**
     * userId may be null and is passed on without a check, so any null handling is up to the
     * helper.
     */
    override fun iPerformServerXmppRejectConversation(userId: String?): Observable<CoreResponse> {
        return apiHelper.performServerXmppRejectConversation(userId)
    }

    /**
     * Pin and unpin take the same three nullable arguments, and this method forwards them to the
     * helper without any check.
     */
    override fun iPerformServerXmppPinMessage(
        conversationId: String?,
        messageId: String?,
        request: XmppPinMessageRequest?
    ): Observable<CoreResponse> {
        return apiHelper.performServerXmppPinMessage(conversationId, messageId, request)
    }

    override fun iPerformServerXmppUnpinMessage(
        conversationId: String?,
        messageId: String?,
        request: XmppPinMessageRequest?
    ): Observable<CoreResponse> {
        return apiHelper.performServerXmppUnPinMessage(conversationId, messageId, request)
    }

    /**
     * Returns the pinned messages of one conversation, the list a pin view such as
     * PinMessageAdapter displays.
     */
    override fun iPerformServerXmppListPinMessage(conversationId: String?): Observable<XmppListPinMessageResponse> {
        return apiHelper.performServerXmppListPinMessage(conversationId)
    }
}
