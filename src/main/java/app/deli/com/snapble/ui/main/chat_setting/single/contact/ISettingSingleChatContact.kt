/*
 * Interactor contract for single chat settings, covering conversation detail fetch, edit and
 * delete. Each call returns an RxJava Observable of the server response.
 */
package app.deli.com.snapble.ui.main.chat_setting.single.contact

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor

import io.reactivex.Observable

interface ISettingSingleChatContact: ICoreInteractor {
    fun iPerformServerGetXmppConversationDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse>
    fun iPerformServerPutEditConversation(request: XmppRoomEdit): Observable<CoreResponse>
    /**
     * Unlike the other two calls, which take request objects, this one takes only the conversation
     * id string.
     */
    fun pPerformServerDeleteConversation(id: String): Observable<CoreResponse>
}
