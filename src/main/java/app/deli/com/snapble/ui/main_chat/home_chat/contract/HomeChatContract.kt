/*
 * Serves the home chat screen's server calls by handing each request, unchanged, to the apiHelper
 * inherited from CoreInteractor and returning that helper's Observable as is. No state is kept
 * here, and nothing is mapped, cached, retried or scheduled, so threading and error handling fall
 * to whoever subscribes. The preference and api helpers arrive by constructor injection and go
 * straight to the base class.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationLastMessageResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import io.reactivex.Observable
import javax.inject.Inject

class HomeChatContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), IHomeChatContract {

    /**
     * The three list fetches take the same request type and return the same response type; they
     * differ only in which helper method is called.
     */
    override fun iPerformServerGetListUnreadChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse> = apiHelper.performServerGetListUnreadChat(request)

    override fun iPerformServerGetListLastestChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse> = apiHelper.performServerGetListLastestChat(request)

    override fun iPerformServerGetListPartnerChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse> = apiHelper.performServerGetListPartnerChat(request)

    override fun iPerformServerGetXmppConversations(request: XmppRoomRequest): Observable<XmppConversationResponse> {
        return apiHelper.performServerGetXmppConversations(request)
    }

    /**
     * The edit goes to the helper's PUT conversation-detail call with the whole XmppRoomEdit as
     * the caller built it.
     */
    override fun iPerformServerPutEditConversation(request: XmppRoomEdit): Observable<CoreResponse> {
        return apiHelper.performServerPutXmppConversationDetail(request)
    }

    override fun iPerformServerDeleteConversation(id: String): Observable<CoreResponse> {
        return apiHelper.performServerDeleteXmppConversationDetail(id)
    }

    /**
     * The page number is passed on without any range check, so paging rules are whatever the
     * helper applies.
     */
    override fun iPerformServerGetXmppConversationLastMessage(page: Int): Observable<XmppConversationLastMessageResponse> {
        return apiHelper.performServerGetConversationLastMessage(page)
    }

    override fun iPerformServerGetXmppConversationDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse> {
        return apiHelper.performServerGetConversationMucDetail(request)
    }

    /**
     * conversationId is nullable and is forwarded as is, null included.
     */
    override fun iPerformServerPostXmppLeave(conversationId: String?): Observable<CoreResponse> {
        return apiHelper.performServerPostXmppLeave(conversationId)
    }

    /**
     * Returns the same detail response type as the MUC detail call, but looks the room up by id
     * alone.
     */
    override fun iPerformServerCheckXmppConversation(id: String): Observable<XmppConversationDetailResponse> {
        return apiHelper.performServerCheckXmppConversationDetail(id)
    }
}
