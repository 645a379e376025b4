/*
 * Declares the server operations the home chat screen depends on, each returning an RxJava
 * Observable that the caller subscribes to. The first three share one request type and one
 * response type. The rest deal with XMPP rooms: listing, editing, deleting, paging last messages,
 * reading detail, leaving and checking a room.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.contract

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationLastMessageResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import io.reactivex.Observable

interface IHomeChatContract : ICoreInteractor {
    /**
     * Implementations receive the FetchConversation request and return a HomeChatResponse stream;
     * the unread, latest and partner variants differ only by name.
     */
    fun iPerformServerGetListUnreadChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse>

    fun iPerformServerGetListLastestChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse>

    fun iPerformServerGetListPartnerChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse>

    /////Xmpp//////////////////////////////////////////
    fun iPerformServerGetXmppConversations(request: XmppRoomRequest): Observable<XmppConversationResponse>

    fun iPerformServerPutEditConversation(request: XmppRoomEdit): Observable<CoreResponse>

    fun iPerformServerDeleteConversation(id: String): Observable<CoreResponse>

    /**
     * Takes a bare page number rather than a request object, so the caller drives paging.
     */
    fun iPerformServerGetXmppConversationLastMessage(page: Int): Observable<XmppConversationLastMessageResponse>

    fun iPerformServerGetXmppConversationDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse>

    /**
     * This is the only method here whose id may be null.
     */
    fun iPerformServerPostXmppLeave(conversationId: String?): Observable<CoreResponse>

    fun iPerformServerCheckXmppConversation(id: String): Observable<XmppConversationDetailResponse>
}
