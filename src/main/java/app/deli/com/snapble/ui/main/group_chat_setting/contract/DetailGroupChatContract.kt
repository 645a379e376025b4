/*
 * Wraps each group chat settings network call by passing its request to the api helper inherited
 * from CoreInteractor and returning that helper's Observable as is. Subscribing, threading and
 * error handling are left to whoever calls these methods. The class holds no state of its own
 * beyond the injected preference and api helpers, so the calls are independent and need no fixed
 * order.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.DetailGroupNameResponse
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest

import io.reactivex.Observable

import javax.inject.Inject

class DetailGroupChatContract
@Inject constructor(preferenceHelper: PreferenceHelper,
                    apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper,
        apiHelper), IDetailGroupChatContract {

    // Group name and avatar changes both take the single-chat request type and both return
    // DetailGroupNameResponse.
    override fun iServerPutChangeGroupName(request: SingleChatRequest.SingleChatParam): Observable<DetailGroupNameResponse> {
        return apiHelper.performServerPutChangeGroupName(request)
    }

    override fun iServerPutChangeGroupAvatar(request: SingleChatRequest.SingleChatParam): Observable<DetailGroupNameResponse> {
        return apiHelper.performServerPutChangeGroupAvatar(request)
    }

    override fun iPerformServerPutChangeShareableGroup(request: GroupSettingRequest.ModifiedShareableGroupSetting): Observable<CoreResponse> {
        return apiHelper.performServerPutChangeShareableGroup(request)
    }

    // Forwards to the user album detail filter endpoint, so the param decides which album and
    // which filter.
    override fun iPerformServerGetAlbumDetailFilter(param: AlbumRequestParam): Observable<ResponseAlbumDetail> {
        return apiHelper.performServerGetUserAlbumDetailFilter(param)
    }

    // Only params.page is forwarded, and any other field of MyProfileRequestParam is not sent.
    override fun iPerformServerGetListAlbumMin(params: MyProfileRequestParam): Observable<MyProAlbumResp> {
        return apiHelper.performServerGetCurrentUserAlbum(params.page)
    }

    override fun iPerformServerDeleteGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse> {
        return apiHelper.performServerDeleteGroup(request)
    }
}
