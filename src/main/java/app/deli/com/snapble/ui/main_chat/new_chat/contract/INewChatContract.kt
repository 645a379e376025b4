/*
 * Declares the server calls the new-chat screen needs, each returning an RxJava Observable of the
 * response. NewChatPresenter reaches these calls through the contract it is given.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.contract

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import io.reactivex.Observable

/**
 * Class for public api (interface) of contract
 */
interface INewChatContract : ICoreInteractor {

    /**
     * Used by both the normal and the group conversation loads, which differ only in the key the
     * presenter attaches to them.
     */
    fun iPerformServerGetXmppConversations(request: XmppRoomRequest) : Observable<XmppConversationResponse>

    fun pPerformServerPutEditConversation(request: XmppRoomEdit) : Observable<CoreResponse>


    /**
     * Takes the paged fetch request nested in ChatConversationRequest and yields the
     * HomeChatResponse type from the home chat package.
     */
    fun iPerformServerGetListPartnerChat(
        request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse>
}
