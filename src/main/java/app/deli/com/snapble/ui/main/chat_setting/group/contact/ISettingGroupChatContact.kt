/*
 * Declares the network calls the group chat settings presenter needs: fetching, editing and
 * leaving an XMPP conversation, plus two album queries. Each returns an RxJava Observable, leaving
 * threading and subscription to the caller. Because the interface extends ICoreInteractor,
 * implementations also carry that interface's members.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.contact

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp

import io.reactivex.Observable

interface ISettingGroupChatContact : ICoreInteractor {
    fun iPerformServerGetXmppConversationDetail(request: XmppRoomRequest) : Observable<XmppConversationDetailResponse>
    fun iPerformServerPutEditConversation(request: XmppRoomEdit): Observable<CoreResponse>
    fun iPerformServerPostXmppLeave(conversationId: String?): Observable<CoreResponse>

    /**
     * The two album calls take different request types: a filter request for album detail, and a
     * profile request for the short album list.
     */
    fun iPerformServerGetAlbumDetailFilter(param: AlbumRequestParam): Observable<ResponseAlbumDetail>
    fun iPerformServerGetListAlbumMin(params: MyProfileRequestParam): Observable<MyProAlbumResp>
}
