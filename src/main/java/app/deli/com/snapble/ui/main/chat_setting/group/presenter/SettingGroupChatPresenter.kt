/*
 * Runs the group chat settings requests and routes their results back to the view. Each p-method
 * passes an endpoint key to initApi, with a block that calls the matching interactor method
 * through runApi. executeResponse switches on that same key, casts the response and hands its data
 * to vRefreshApiResponse, vRefreshPagination or vRefreshGeneralData. The key strings must match
 * exactly on both sides, because an unmatched key falls through the when with no effect.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.chat_setting.group.contact.ISettingGroupChatContact
import app.deli.com.snapble.ui.main.chat_setting.group.view.ISettingGroupChatView
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SettingGroupChatPresenter<V : ISettingGroupChatView, I : ISettingGroupChatContact>@Inject constructor(
        contract: I,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), ISettingGroupChatPresenter<V, I> {

    /**
     * Branches that use a safe cast return quietly on an unexpected type, while the conversation
     * detail, edit and leave branches use hard casts that throw ClassCastException instead.
     */
    override fun <T : Any?> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        when (method) {
            "ENDPOINT_SERVER_GET_MY_ALBUM" ->{
                // A null or foreign response, or one without data, ends here with no view call.
                // Otherwise pagination goes out before the album list, and each is sent only when
                // present.
                val resp : MyProAlbumResp? = (if (response is MyProAlbumResp) response else null) ?: return
                val dat = resp?.data ?: return
                dat.pagination?.let { getView()?.vRefreshPagination(method,it) }
                dat.album?.let { getView()?.vRefreshGeneralData(method, it) }
            }
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL" -> {
                val data = (response as XmppConversationDetailResponse).data
                getView()?.vRefreshApiResponse(method, data)
            }
            "ENDPOINT_SERVER_XMPP_PUT_PIN_CONVERSATION_DETAIL" -> {
                val res = response as CoreResponse
                getView()?.vRefreshApiResponse(method, res, options)
            }
            "ENDPOINT_SERVER_XMPP_LEAVE" -> {
                // The cast only checks the type; the view receives an empty string, not the
                // response.
                response as CoreResponse
                getView()?.vRefreshApiResponse(method, "")
            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                // No method in this class requests this key; the branch passes on only the
                // uploaded file path, which may be null.
                val res = (if (response is UploadFileMediaResponse) response else null) ?: return
                getView()?.vRefreshApiResponse("ENDPOINT_SERVER_UPLOAD_MEDIA", res?.data?.path)
            }
            "ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER" ->{
                val model = if (response is ResponseAlbumDetail) response else {null} ?: return
                val data = model?.data ?: return
                data.pagination?.let { pagination ->
                    getView()?.vRefreshPagination(method, pagination)
                }
                // The media list is passed without a null check, unlike the pagination just above.
                val dataLst = data.mediaData
                getView()?.vRefreshGeneralData(method, dataLst)
            }
        }
    }

    /**
     * The request also goes to runApi as a third argument, as in the edit and leave methods; the
     * two album methods below omit it.
     */
    override fun pPerformServerGetXmppConversationDetail(request: XmppRoomRequest) =
            initApi("ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL") { method, it ->
                runApi(method, it.iPerformServerGetXmppConversationDetail(request), request)
            }

    override fun pPerformServerPutEditConversation(request: XmppRoomEdit) =
            initApi("ENDPOINT_SERVER_XMPP_PUT_PIN_CONVERSATION_DETAIL") { method, it ->
                runApi(method, it.iPerformServerPutEditConversation(request), request)
            }

    override fun pPerformServerPostXmppLeave(conversationId: String?) =
            initApi("ENDPOINT_SERVER_XMPP_LEAVE") { method, it ->
                runApi(method, it.iPerformServerPostXmppLeave(conversationId), conversationId)
            }

    override fun pPerformServerGetAlbumDetailFilter(param: AlbumRequestParam) =
            initApi("ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER"){method, it -> runApi(method, it.iPerformServerGetAlbumDetailFilter(param)) }

    override fun pPerformServerGetAlbumMini(param: MyProfileRequestParam) =
            initApi("ENDPOINT_SERVER_GET_MY_ALBUM") { method, it ->
                runApi(method, it.iPerformServerGetListAlbumMin(param))
            }
}
