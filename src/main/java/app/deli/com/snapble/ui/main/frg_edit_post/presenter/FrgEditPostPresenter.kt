/*
 * Presenter for the edit-post screen. The two p-methods start API calls through initApi and
 * runApi, tagging each with a method key string, and executeResponse dispatches on such keys. For
 * each key it casts the response to the expected type, unwraps the payload and forwards it to the
 * view, returning silently when the cast fails or a required field is null. The view is read as a
 * nullable property, so a result arriving while no view is attached is dropped.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import app.deli.com.snapble.ui.main.frg_edit_post.contract.IFrgEditPostContract
import app.deli.com.snapble.ui.main.frg_edit_post.view.IFrgEditPostView
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLink
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLinkResponse
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FrgEditPostPresenter<V : IFrgEditPostView, C : IFrgEditPostContract> @Inject constructor(
        contract: C,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable) : CorePresenter<V, C>(contract, schedulerProvider, compositeDisposable),
        IFrgEditPostPresenter<V, C> {

    /**
     * The options value is passed through to the view for edit, upload and metadata results, but
     * null is sent in its place for post detail.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        when (method) {

            "ENDPOINT_SERVER_EDIT_POST" -> {
                // A response of any other type ends handling without notifying the view.
                val mRes = response as? CoreResponse ?: return
                view?.vRefreshApiResponse(method, mRes, options)
            }


            "ENDPOINT_SERVER_GET_POST_DETAIL" -> {
                val mRes = response as? EventResponse ?: return
                val mData = mRes.data ?: return
                val mPost: PostDetail = mData.post ?: return
                view?.vRefreshApiResponse(method, mPost, null)
            }

            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                // A video or sound path takes priority over the plain path
                var mUrl: String
                // Each later non-empty field overrides the earlier one; path "a", video "b" and an
                // empty sound give "b". A null response still sends an empty string to the view,
                // while a non-null response of another type sends nothing.
                if (response != null) {
                    val mRes: UploadFileMediaResponse = response as? UploadFileMediaResponse ?: return
                    mUrl = when {
                        mRes.data?.path.isNullOrEmpty() -> ""
                        else -> mRes.data?.path ?: ""
                    }
                    mUrl = when {
                        mRes.data?.video.isNullOrEmpty() -> mUrl
                        else -> mRes.data?.video ?: ""
                    }
                    mUrl = when {
                        mRes.data?.sound.isNullOrEmpty() -> mUrl
                        else -> mRes.data?.sound ?: ""
                    }

                } else {
                    mUrl = ""
                }

                view?.vRefreshApiResponse(method, mUrl, options)

            }


            "ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT" -> {
                // Pagination, when present, is pushed to the view before the normal event list,
                // which is passed as it is.
                val mRes: EventResponse? = if (response is EventResponse) response else null
                val mData = mRes?.data ?: return
                mData.pagination?.let {
                    view?.vRefreshPagination(method, it)
                }
                view?.vRefreshGeneralData(method, mData.normal)
            }

            "ENDPOINT_SERVER_GET_FETCHING_URL_METADA" -> {
                // Only fetch_data is forwarded; a missing data or fetch_data sends nothing.
                val mRes: MetaDataLinkResponse? = if (response is MetaDataLinkResponse) response else null
                val mData = mRes?.data ?: return
                val mMetadata: MetaDataLink = mData.fetch_data ?: return
                view?.vRefreshApiResponse(method, mMetadata, options)
            }
        }
    }

    override fun pGetListActiveEventWithPage(request: AvailableEventRequest.AvailableEventParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT") { method, it ->
            runApi(method, it.iGetListActiveEventWithPage(request))
        }
    }

    /**
     * The edit goes out under ENDPOINT_SERVER_EDIT_POST, so its CoreResponse reaches the view
     * through the first executeResponse branch together with its options.
     */
    override fun pSubmitPost(request: NewCreatePostParam) {
        initApi("ENDPOINT_SERVER_EDIT_POST") { method, it ->
            runApi(method, it.iSubmitEditPost(request = request))
        }
    }
}
