/*
 * Presenter for the album-detail screen that starts edit, detail and delete requests and sends
 * their results back to the view. Each p-method hands an endpoint key and a contract call to
 * initApi and runApi from CorePresenter, and executeResponse switches on a method string with the
 * same keys. Each branch casts the response to its expected type and calls the view's refresh
 * methods. A wrong type, or checked data that is missing, returns without touching the view.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.presenters

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.main.fr_album_detail.contract.IFrgAlbumDetailContract
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.fr_album_detail.view.IFrgAlbumDetailView
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProMediaAddResp
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class FrgAlbumDetailPresenter<V : IFrgAlbumDetailView, C : IFrgAlbumDetailContract> @Inject constructor(
    contract: C,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, C>(contract, schedulerProvider, compositeDisposable), IFrgAlbumDetailPresenter<V, C> {

    /**
     * Hàm [pServerEditAlbum] xử lý sự kiện request API chỉnh sửa album
     */
    override fun pServerEditAlbum(params: AddAlbumRequest) {
        initApi("ENDPOINT_SERVER_PUT_EDIT_ALBUM") { method, contract ->
            runApi(method, contract.iEditAlbum(params))
        }
    }

    /**
     * Hàm xử lý sự kiện request API deteil album
     */
    override fun pPerformServerGetAlbumDetail(albumId: String, page: Int) {
        initApi("ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL") { method, contract ->
            runApi(method, contract.iPerformServerGetAlbumDetail(albumId, page))
        }
    }

    /**
     * Hàm [pPerformServerDeleteMedia] xử lý sự kiện request API xóa media khỏi album của profile
     */
    override fun pPerformServerDeleteMedia(slideData: SlideData) {
        // Unlike the other two requests, slideData is also passed to runApi as a third argument.
        initApi("ENDPOINT_SERVER_DELETE_USER_MEDIA") { method, contract ->
            runApi(method, contract.iPerformServerDeleteMedia(slideData), slideData)
        }
    }

    /**
     * Also handles upload-media and add-media-to-album keys, which no method of this class starts;
     * every vRefreshApiResponse call gets options unchanged.
     */
    override fun <T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        when (method) {
            "ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL" -> {
                //api server trả về data detail album
                val res = response as? ResponseAlbumDetail ?: return
                val detailData = res.data ?: return
                // The view gets pagination first and only when it is present, then the album
                // header, then the media list.
                detailData.pagination?.let { view?.vRefreshPagination(method, it) }
                view?.vRefreshApiResponse(method, detailData.album, options)
                view?.vRefreshGeneralData(method, detailData.mediaData)
            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                val resUpload = response as? UploadFileMediaResponse ?: return
                val data = resUpload.data
                // Video wins over path. With path "a.jpg" and video "v.mp4" the view gets "v.mp4",
                // with an empty video it gets "a.jpg", and with null data it gets "".
                var path = if (data?.path.isNullOrEmpty()) "" else data?.path
                if (!data?.video.isNullOrEmpty()) path = data?.video

                view?.vRefreshApiResponse("ENDPOINT_SERVER_UPLOAD_MEDIA", path, options)
            }
            "ENDPOINT_SERVER_PUT_EDIT_ALBUM" -> {
                // The cast only checks the type, and the view gets a null payload.
                response as? CoreResponse ?: return
                view?.vRefreshApiResponse("ENDPOINT_SERVER_PUT_EDIT_ALBUM", null, options)
            }
            "ENDPOINT_SERVER_DELETE_USER_MEDIA" -> {
                val res = response as? CoreResponse ?: return
                view?.vRefreshApiResponse(method, res, options)
            }
            "ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM" -> {
                val res = response as? MyProMediaAddResp ?: return
                // When data is null, the method returns with no view callback.
                val data = res.data ?: return
                view?.vRefreshApiResponse("ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM", data, options)
            }
        }
    }
}
