/*
 * Declares the two server queries the share-from-outside screen needs, one returning an album
 * response for a profile request and one returning conversations for a room request, on top of the
 * shared core interactor contract. Both give back RxJava Observables, which the implementation
 * passes through from the API helper.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.contract

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp

import io.reactivex.Observable

interface IFrgShareFromOutsideContract : ICoreInteractor {
    fun iPerformServerGetListAlbumMin(params: MyProfileRequestParam): Observable<MyProAlbumResp>
    fun iPerformServerGetXmppConversations(request: XmppRoomRequest)
            : Observable<XmppConversationResponse>
}
