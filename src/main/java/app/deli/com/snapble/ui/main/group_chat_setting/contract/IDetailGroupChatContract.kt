/*
 * Declares the network operations for group chat settings. Each one returns an RxJava Observable
 * that emits the server's parsed reply, and DetailGroupChatContract implements them all by
 * delegating to the api helper.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.contract

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.DetailGroupNameResponse
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest

import io.reactivex.Observable

interface IDetailGroupChatContract : ICoreInteractor {
    /**
     * Renaming and changing the avatar reuse SingleChatRequest.SingleChatParam rather than a
     * group-specific request type.
     */
    fun iServerPutChangeGroupName(request: SingleChatRequest.SingleChatParam): Observable<DetailGroupNameResponse>
    fun iServerPutChangeGroupAvatar(request: SingleChatRequest.SingleChatParam): Observable<DetailGroupNameResponse>
    fun iPerformServerPutChangeShareableGroup(request: GroupSettingRequest.ModifiedShareableGroupSetting): Observable<CoreResponse>
    fun iPerformServerGetAlbumDetailFilter(param: AlbumRequestParam): Observable<ResponseAlbumDetail>
    /**
     * The implementation reads only the page from params.
     */
    fun iPerformServerGetListAlbumMin(params: MyProfileRequestParam): Observable<MyProAlbumResp>
    /**
     * Deleting takes ModifiedGroupSetting, the same type that carries an optional new_owner_id.
     */
    fun iPerformServerDeleteGroup(request: GroupSettingRequest.ModifiedGroupSetting): Observable<CoreResponse>
}
