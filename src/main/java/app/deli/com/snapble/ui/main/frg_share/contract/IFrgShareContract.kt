/*
 * Declares the share screen's interactor contract: the core interactor operations plus one call
 * that fetches conversations for a room request.
 */
package app.deli.com.snapble.ui.main.frg_share.contract

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor

import io.reactivex.Observable

interface IFrgShareContract : ICoreInteractor {
    fun iPerformServerGetXmppConversations(request: XmppRoomRequest): Observable<XmppConversationResponse>
}
