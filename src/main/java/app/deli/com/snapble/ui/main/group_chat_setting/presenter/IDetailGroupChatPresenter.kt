/*
 * Interface for the group chat settings presenter. It adds six operations to ICorePresenter:
 * rename, avatar change, shareable setting, album detail filter, album list and group deletion.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.group_chat_setting.contract.IDetailGroupChatContract
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.group_chat_setting.view.IDetailGroupChatView
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest

interface IDetailGroupChatPresenter<V : IDetailGroupChatView, I : IDetailGroupChatContract> : ICorePresenter<V, I> {
    /**
     * Rename and avatar change take SingleChatRequest.SingleChatParam, not a group-specific
     * request type.
     */
    fun pServerPutChangeGroupName(request: SingleChatRequest.SingleChatParam)

    fun pServerPutChangeGroupAvatar(request: SingleChatRequest.SingleChatParam)

    fun pPerformServerPutChangeShareableGroup(request: GroupSettingRequest.ModifiedShareableGroupSetting)

    fun pPerformServerGetAlbumDetailFilter(param: AlbumRequestParam)

    fun pPerformServerGetAlbumMini(param: MyProfileRequestParam)

    /**
     * Deletion takes ModifiedGroupSetting. The shareable change takes
     * ModifiedShareableGroupSetting.
     */
    fun pPerformServerDeleteGroup(request: GroupSettingRequest.ModifiedGroupSetting)

}
