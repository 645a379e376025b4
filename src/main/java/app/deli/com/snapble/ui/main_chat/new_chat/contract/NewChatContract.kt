/*
 * Implements the new-chat contract by handing each request straight to the apiHelper inherited
 * from CoreInteractor and returning its Observable as is. No mapping, caching or threading is
 * added in this class.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Class for contract process
 */
class NewChatContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
): CoreInteractor(preferenceHelper, apiHelper), INewChatContract {

    override fun iPerformServerGetXmppConversations(request: XmppRoomRequest): Observable<XmppConversationResponse> {
        return apiHelper.performServerGetXmppConversations(request)
    }

    /**
     * The edit request goes to apiHelper's conversation-detail PUT call, not to a method named
     * after editing, so a change to that endpoint affects this path.
     */
    override fun pPerformServerPutEditConversation(request: XmppRoomEdit): Observable<CoreResponse> {
        return apiHelper.performServerPutXmppConversationDetail(request)
    }

    /**
     * Forwards the partner-chat fetch request unchanged; the response type comes from the home
     * chat package rather than the XMPP responses used above.
     */
    override fun iPerformServerGetListPartnerChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse> {
        return apiHelper.performServerGetListPartnerChat(request)
    }
}
