/*
 * Implements the group chat settings interactor as thin pass-throughs. Each method hands its
 * argument to the AppApiHelper inherited from CoreInteractor and returns that call's Observable
 * unchanged, with no caching, mapping or error handling here. The preference and API helpers
 * arrive by injection and go straight to the base constructor.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.contact

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp

import io.reactivex.Observable

import javax.inject.Inject

class SettingGroupChatContact @Inject constructor(
        preferenceHelper: PreferenceHelper,
        apiHelper: AppApiHelper)
    : CoreInteractor(preferenceHelper, apiHelper), ISettingGroupChatContact {

    /**
     * Conversation detail is served by the helper's MUC detail call.
     */
    override fun iPerformServerGetXmppConversationDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse> =
            apiHelper.performServerGetConversationMucDetail(request)

    /**
     * Editing goes through the helper's PUT on conversation detail, which the presenter keys as
     * the pin endpoint.
     */
    override fun iPerformServerPutEditConversation(request: XmppRoomEdit): Observable<CoreResponse> =
            apiHelper.performServerPutXmppConversationDetail(request)

    override fun iPerformServerPostXmppLeave(conversationId: String?): Observable<CoreResponse> =
            apiHelper.performServerPostXmppLeave(conversationId)

    override fun iPerformServerGetAlbumDetailFilter(param: AlbumRequestParam): Observable<ResponseAlbumDetail> =
            apiHelper.performServerGetUserAlbumDetailFilter(param)

    /**
     * Only params.page reaches the helper, and every other field of MyProfileRequestParam is
     * ignored, so a page value of 2 asks for the second page of the current user's albums.
     */
    override fun iPerformServerGetListAlbumMin(params: MyProfileRequestParam): Observable<MyProAlbumResp> =
            apiHelper.performServerGetCurrentUserAlbum(params.page)
}
