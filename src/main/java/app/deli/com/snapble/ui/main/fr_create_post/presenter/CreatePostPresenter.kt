/*
 * Starts create-post and active-event requests through the interactor and routes finished
 * responses back to the view by endpoint name. Each request method registers a name with initApi
 * and passes the interactor's call to runApi, and executeResponse branches on those same strings,
 * so a renamed string must change in both places. A response of the wrong type, or a view that is
 * absent or not an ICreatePostView, ends its branch silently without notifying anyone.
 */
package app.deli.com.snapble.ui.main.fr_create_post.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import app.deli.com.snapble.ui.main.fr_create_post.view.ICreatePostView
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLinkResponse
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CreatePostPresenter<V : ICreatePostView, I : ICreatePostInteractor> @Inject constructor(contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), ICreatePostPresenter<V, I>{

    /**
     * The request is handed to the interactor unchanged; its result arrives under the active-event
     * name.
     */
    override fun pGetListActiveEventWithPage(request: AvailableEventRequest.AvailableEventParam) {
        this.initApi("ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT") { method, interator ->
            this.runApi(method, interator.iGetListActiveEventWithPage(request))
        }
    }

    /**
     * The create-post result is later passed to the view as the raw CoreResponse.
     */
    override fun pSubmitPost(request: NewCreatePostParam) {
        this.initApi("ENDPOINT_SERVER_POST_CREATE_POST") { method, interator ->
            this.runApi(method, interator.iSubmitPost(request))
        }
    }

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // The base handling runs first for every method, before the branches below.
        super.executeResponse(method, response, options, isFromPush, *arr)

        when (method) {

            "ENDPOINT_SERVER_POST_CREATE_POST" -> {
                val rawResponse = response as? CoreResponse ?: return
                val iView = getView() as? ICreatePostView ?: return
                iView.vRefreshApiResponse(method, rawResponse, options)
            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                // A null upload result still reports success, with an empty path.
                if (response == null){
                    val iView = getView() as? ICreatePostView ?: return
                    iView.vUploadFileSuccess(method, "", options)
                } else {
                    val rawResponse = response as? UploadFileMediaResponse ?: return
                    // A non-empty sound wins over video, and video over the plain path
                    var path = rawResponse.data?.path?.takeIf { it.isNotEmpty() }?:""
                    // Example: path "a", video "b" and sound "" give "b", because an empty sound
                    // is skipped.
                    rawResponse.data?.video?.takeIf { it.isNotEmpty() }?.let { path = it }
                    rawResponse.data?.sound?.takeIf { it.isNotEmpty() }?.let { path = it }
                    val iView = getView() as? ICreatePostView ?: return
                    iView.vUploadFileSuccess(method, path, options)
                }
            }
            "ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT" -> {
                val rawResponse = response as? EventResponse ?: return
                val data = rawResponse.data ?: return
                // Pagination goes to any attached view, even one that is not an ICreatePostView,
                // and is sent before the list.
                data.pagination?.let { paging ->
                    getView()?.vRefreshPagination(method, paging)
                }
                val iView = getView() as? ICreatePostView ?: return
                // Only the normal list is forwarded.
                iView.vRefreshListData(method, data.normal)
            }
            "ENDPOINT_SERVER_GET_FETCHING_URL_METADA" -> {
                val rawResponse = response as? MetaDataLinkResponse ?: return
                // A missing data or fetch_data ends the branch without notifying the view.
                val data = rawResponse.data?.fetch_data ?: return

                val iView = getView() as? ICreatePostView ?: return
                iView.vRefreshApiResponse(method, data, options)
            }
        }
    }
}
