/*
 * Presenter for the group chat settings screen. Each p* method starts a server call under a fixed
 * endpoint key through initApi and runApi, passing the matching IDetailGroupChatContract call.
 * executeResponse then routes results by that key string. It casts each response to its expected
 * type and forwards the extracted value to the view. Any key it does not handle is passed to
 * CorePresenter.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp
import app.deli.com.snapble.ui.main.group_chat_setting.contract.IDetailGroupChatContract
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.DetailGroupNameResponse
import app.deli.com.snapble.ui.main.group_chat_setting.view.IDetailGroupChatView
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class DetailGroupChatPresenter<V : IDetailGroupChatView, I : IDetailGroupChatContract> @Inject
constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract = contract, schedulerProvider = schedulerProvider, compsiteDisposable = compositeDisposable),
    IDetailGroupChatPresenter<V, I> {

    // Each handled key returns early or ends the when, so super.executeResponse runs only for keys
    // listed in none of the branches.
    override fun <T> executeResponse(
        method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String
    ) {

        when (method) {

            "ENDPOINT_SERVER_GET_MY_ALBUM" -> {

                // If the response is not a MyProAlbumResp or its data is null, the safe cast and
                // elvis return end the method and the view gets no callback.
                val data = (response as? MyProAlbumResp)?.data ?: return

                // Pagination is reported only when the server included it. The album list on the
                // next step is sent either way.
                data.pagination?.let {
                    view?.vRefreshPagination(method, it)
                }

                view?.vRefreshGeneralData(method, data.album)

                return
            }

            "ENDPOINT_SERVER_DELETE_GROUP",

            "ENDPOINT_SERVER_POST_SEND_BLOCK_THIS_USER",

            "ENDPOINT_SERVER_POST_SEND_UNBLOCK_THIS_USER" -> {

                // Kotlin's when does not fall through, so these three keys reach only this success
                // callback and never the else branch.
                view?.vOnCallApiSuccess(method)

                // Do not add return
            }

            "ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER" -> {

                // Same pattern as the album list, but typed as ResponseAlbumDetail. It delivers
                // mediaData instead of album.
                val data = (response as? ResponseAlbumDetail)?.data ?: return

                data.pagination?.let {
                    view?.vRefreshPagination(method, it)
                }

                view?.vRefreshGeneralData(method, data.mediaData)

                return
            }

            "ENDPOINT_SERVER_PUT_CHANGE_GROUP_NAME",

            "ENDPOINT_SERVER_PUT_CHANGE_GROUP_AVATAR" -> {

                // Rename and avatar change both yield a DetailGroupNameResponse. The view receives
                // the updated group object, not the raw response.
                val group = (response as? DetailGroupNameResponse)?.data?.group ?: return

                view?.vRefreshApiResponse(method, group)

                return
            }

            "ENDPOINT_SERVER_POST_UNPIN_CONVERSATION",

            "ENDPOINT_SERVER_POST_UNMUTE_CONVERSATION" -> {

                // For unpin and unmute only the response code reaches the view. A non-CoreResponse
                // or a null code is dropped silently.
                val code = (response as? CoreResponse)?.code ?: return

                view?.vRefreshApiResponse(method, code)

                return
            }

            "ENDPOINT_SERVER_POST_MUTE_CONVERSATION",

            "ENDPOINT_SERVER_POST_PIN_CONVERSATION" -> {

                // Same handling as the unpin and unmute branch; the view receives only the code.
                val code = (response as? CoreResponse)?.code ?: return

                view?.vRefreshApiResponse(method, code)

                return
            }

            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {

                // The cast guards only the outer type. If the inner data is null, the view
                // receives a null path rather than no callback.
                val data = (response as? UploadFileMediaResponse) ?: return

                view?.vRefreshApiResponse(method, data.data?.path)

                return
            }

            else -> super.executeResponse(method, response, options, isFromPush, *arr)
        }
    }

    override fun pServerPutChangeGroupName(request: SingleChatRequest.SingleChatParam) {
        initApi("ENDPOINT_SERVER_PUT_CHANGE_GROUP_NAME", { method, contract ->
            runApi(
                method, contract.iServerPutChangeGroupName(request)
            )
        })
    }

    override fun pServerPutChangeGroupAvatar(request: SingleChatRequest.SingleChatParam) {
        initApi("ENDPOINT_SERVER_PUT_CHANGE_GROUP_AVATAR", { method, contract ->
            runApi(
                method, contract.iServerPutChangeGroupAvatar(request)
            )
        })
    }

    // No branch in executeResponse matches this key, so its response is handled by CorePresenter
    // through the else branch.
    override fun pPerformServerPutChangeShareableGroup(request: GroupSettingRequest.ModifiedShareableGroupSetting) {
        initApi("ENDPOINT_SERVER_PUT_CHANGE_SHAREABLE_GROUP", { method, contract ->
            runApi(
                method, contract.iPerformServerPutChangeShareableGroup(request)
            )
        })
    }

    override fun pPerformServerGetAlbumDetailFilter(param: AlbumRequestParam) {
        initApi("ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER", { method, contract ->
            runApi(
                method, contract.iPerformServerGetAlbumDetailFilter(param)
            )
        })
    }

    override fun pPerformServerGetAlbumMini(param: MyProfileRequestParam) {
        // The key used here is the same string that executeResponse matches for the album list
        // branch.
        initApi("ENDPOINT_SERVER_GET_MY_ALBUM", { method, contract ->
            runApi(
                method, contract.iPerformServerGetListAlbumMin(param)
            )
        })
    }

    override fun pPerformServerDeleteGroup(request: GroupSettingRequest.ModifiedGroupSetting) {
        initApi("ENDPOINT_SERVER_DELETE_GROUP", { method, contract ->
            runApi(
                method, contract.iPerformServerDeleteGroup(request)
            )
        })
    }
}
