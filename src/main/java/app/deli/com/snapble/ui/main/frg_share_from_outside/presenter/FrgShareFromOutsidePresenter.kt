/*
 * Presenter for the share-from-outside screen: each request method starts a server call through
 * CorePresenter's initApi/runApi under an endpoint key string, and executeResponse later routes
 * the result back to the view by that same key. List results (conversations, found friends,
 * albums) go to vRefreshPagination and then vRefreshGeneralData, while upload and add-media
 * results go to vRefreshApiResponse together with the options given at request time. A response of
 * the wrong type or with null data is dropped without any view call. The key passed to initApi
 * must match a branch string in executeResponse exactly, or the result is ignored.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.presenter

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.FindFriendResponse
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProMediaAddResp
import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.IFrgShareFromOutsideContract
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.IFrgShareFromOutsideView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FrgShareFromOutsidePresenter<V : IFrgShareFromOutsideView, C : IFrgShareFromOutsideContract> @Inject constructor(
        contract: C,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
): CorePresenter<V, C>(contract, schedulerProvider, compositeDisposable), IFrgShareFromOutsidePresenter<V , C> {
    // Both CorePresenter and the interface bring a body; CorePresenter's one sends the request.
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) =
        super<CorePresenter>.pPerformServerPostUpdateFirebaseLink(request)

    /**
     * Its results arrive in executeResponse under "ENDPOINT_SERVER_GET_MY_ALBUM", so renaming the
     * key here means renaming that branch too.
     */
    override fun pPerformServerGetAlbumMini(param: MyProfileRequestParam) {
        initApi("ENDPOINT_SERVER_GET_MY_ALBUM", init = { methodName, mContract ->
            runApi(methodName, mContract.iPerformServerGetListAlbumMin(param))
        })
    }

    override fun pPerformServerGetXmppConversationsNormal(request: XmppRoomRequest) {
        // The request is handed to runApi as its third argument as well as being used for the
        // call.
        initApi("ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL", init = {methodName, mContract ->
            runApi(methodName, mContract.iPerformServerGetXmppConversations(request), request)
        })
    }

    /**
     * The method string picks the branch. A key with no branch falls through the when and does
     * nothing, and isFromPush and arr are not read here.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {

        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL" -> {
                val data = (response as? XmppConversationResponse)?.data ?: return
                // In every list branch the pagination is sent before the rows.
                view?.vRefreshPagination(method, data.pagination)
                view?.vRefreshGeneralData(method, data.rooms)
                return
            }
            "ENDPOINT_SERVER_GET_FIND_FRIEND" -> {
                val data = (response as? FindFriendResponse)?.data ?: return
                // A missing pagination is replaced by a default Pagination(), so the view always
                // gets a pagination call for found friends.
                view?.vRefreshPagination(method, data.pagination ?: Pagination())
                view?.vRefreshGeneralData(method, data.friends)
                return
            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA",
            "ENDPOINT_SERVER_UPLOAD_COMMON_FILES" -> {
                val result = response as? UploadFileMediaResponse
                result?.let {
                    val data = it.data
                    data?.let { mData ->
                        // Sound wins over video, video wins over the plain path
                        val pathServer = if (mData.path.isNullOrEmpty()) "" else "" + mData.path
                        var video = pathServer
                        if (mData.video.isNullOrEmpty()) {
                            video = pathServer
                        } else {
                            video = mData.video
                        }
                        // For example, path "p", video "v" and sound "" give "v", while sound "s"
                        // gives "s" whatever the path and video are.
                        if (!mData.sound.isNullOrEmpty()) {
                            video = mData.sound
                        }
                        // Options are returned unchanged, so the view gets back what it attached
                        // to the request.
                        view?.vRefreshApiResponse(method, video, options)
                    }
                }
                return
            }
            "ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM" -> {
                val result = response as? MyProMediaAddResp ?: return
                val data = result.data ?: return
                view?.vRefreshApiResponse(method, data, options)
            }
            "ENDPOINT_SERVER_GET_MY_ALBUM" -> {
                val result = response as? MyProAlbumResp ?: return
                val mResult = result.data ?: return
                val pagination = mResult.pagination
                // Unlike the find-friend branch, a null album pagination sends no pagination call,
                // so the view's paging state is left as it was and only the rows refresh.
                if (pagination != null) {
                    view?.vRefreshPagination(method, pagination)
                }
                view?.vRefreshGeneralData(method, mResult.album)
            }
        }
    }

}
