package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.widget.Toast
import androidx.core.view.isVisible
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.album.CustomAlbumSelect
import app.deli.com.snapble.ui.custom.avatar_crop.AvatarCropView
import app.deli.com.snapble.ui.custom.cover_crop.CoverCropView
import app.deli.com.snapble.ui.custom.cover_crop.CoverCropViewWithAlbum
import app.deli.com.snapble.ui.custom.new_local_media.NewCustomViewSelectLocalMedia
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import java.io.File
import javax.inject.Inject

/**
 * Profile screen that handles the avatar and cover pickers, both local and from albums, and loads
 * the profile tab lists.
 */
class FrgMyProfile : FrgCoreNewDetailPost(), IFrgMyProfileView {

    @Inject
    lateinit var presenter: IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>
    /**
     * Set to true when an album delete or edit succeeds. Nothing in this class resets it.
     */
    var isModifiedProfile = false

    private fun handleActionForLocalSelectImage(
        callBackData: CallBackData?,
        actionClick: ActionClick?
    ) {

        Log.d("FrgMyProfile", "doingActionClick :: $actionClick")

        when (actionClick) {
            ActionClick.DONE_MEDIA_LOCAL -> {
                // The callback must carry the list of selected local media. The list is stored on
                // MainActivity before the picker closes and page 1 of the album detail is
                // requested.
                val listMedia = callBackData?.data as MutableList<LocalMediaData>
                Log.d("FrgMyProfile", "REQUEST_DONE_MEDIA_LOCAL :: ${listMedia.size}")
                MainActivity.setCurrentUploadLocalData(listMedia)
                Log.d(
                    "FrgMyProfile",
                    "REQUEST_DONE_MEDIA_LOCAL :: ${MainActivity.getCurrentUploadLocalData()?.size}"
                )
                closeSelectImage()
                presenter.pPerformServerGetAlbumDetailMin(
                    MyProfileRequestParam(1)
                )
            }
            ActionClick.TAKE_PHOTO_BY_CAMERA -> {
                // The mode decides which panel is closed and which upload type is recorded. Both
                // happen before the camera opens.
                if (getCurrentUpload() == UploadType.AVATAR) {
                    closeSelectImage()
                    AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.PHOTO_AVATAR_USER)
                } else {

                    closeCropCover()
                    AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.PHOTO_COVER_USER)
                }
                vOpenCameraForUploadImageUser("FrgMyProfile")
            }//lay duong dan file tu camera
            ActionClick.SELECT_LOCAL_RECEIVE -> {
                // findViewById returns null when the picker isn't in the current layout, so there
                // is nothing to refresh.
                if (requireView().findViewById<NewCustomViewSelectLocalMedia>(R.id.vProSelectImage) == null) return
                requireView().findViewById<NewCustomViewSelectLocalMedia>(R.id.vProSelectImage)
                    .refreshGroup()
            } //callback toi man hinh dang theo doi
            ActionClick.SHOW_MEDIA -> {
                val path = (callBackData?.data as LocalMediaData).path

                if (getCurrentUpload() == UploadType.AVATAR) {
                    closeSelectImage()
                    handleReceiveImage(path)
                } else {
                    requireView().findViewById<CoverCropView>(R.id.vFrgMyProCropCover)
                        .refreshLocalCover(path)
                }
            } //lay anh chon de refresh anh
            ActionClick.ERROR_SELECTED_MAX -> {
                Toast.makeText(context, getString(R.string.lb_max_select_media), Toast.LENGTH_SHORT)
                    .show()
            }
            // A payload that isn't LocalMediaData becomes null here. The return then leaves the
            // whole handler after the toast.
            ActionClick.SELECT_EDIT_PHOTO -> (callBackData?.data as? LocalMediaData)
                .run {
                    if (this == null) {
                        Toast.makeText(
                            context,
                            getString(R.string.lb_error_invalid_data),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    vOpenEditorPhoto(
                        arrayOf(this.path), true
                    )
                }
            ActionClick.CHECK_DIRECTORY -> {
                if (getCurrentUpload() == UploadType.AVATAR) {
                    requireView().findViewById<NewCustomViewSelectLocalMedia>(R.id.vProSelectImage)
                        ?.refreshGroup()
                } else {
                    requireView().findViewById<CoverCropView>(R.id.vFrgMyProCropCover)
                        .localMediaView.refreshGroup()
                    requireView().findViewById<CoverCropView>(R.id.vFrgMyProCropCover).invalidate()
                }
            }
            ActionClick.DONE_CROP_COVER -> {

                // A missing payload becomes File(""), and the cover is refreshed with an empty
                // path. The stored edit photo is cleared after the upload starts.
                val localMediaData = callBackData?.data as? LocalMediaData
                presenter.pServerUploadFileMedia(
                    context = requireContext(),
                    pathFile = File(localMediaData?.path ?: ""),
                    uploadType = getCurrentUpload()
                )
                closeCropCover()
                AppConstants.updatePhotoEditCoverAvatar(null)

                refreshCover(localMediaData?.path ?: "")
            }
            ActionClick.DONE_CROP_AVATAR -> {
                // A missing payload becomes File(""), and the avatar is refreshed with an empty
                // path. The stored edit photo is cleared after the upload starts.
                val localMediaData = callBackData?.data as? LocalMediaData
                presenter.pServerUploadFileMedia(
                    context = requireContext(),
                    pathFile = File(localMediaData?.path ?: ""),
                    uploadType = getCurrentUpload()
                )
                closeCropAvatar()
                AppConstants.updatePhotoEditCoverAvatar(null)

                refreshAvatar(localMediaData?.path ?: "")
            }
            // CLOSE shuts all three local panels whatever the upload mode is.
            ActionClick.CLOSE -> {
                closeCropCover()
                closeCropAvatar()
                closeSelectImage()
            }
            else -> {
            }
        }
    }


    private fun handleSelectAlbum(
        CallBackData: CallBackData?,
        actionClick: ActionClick
    ) {
        Log.d("FrgMyProfile", "handleSelectAlbum :: $actionClick")
        when (actionClick) {
            ActionClick.SELECT_LIST_ALBUM -> {
                // With no albums cached, page 1 is fetched with fromSelect = true and nothing is
                // shown yet.
                if (getCurrentUserAlbum().isEmpty()) {
                    requestFetchingListAlbum(1, true)
                    return
                }
                if (getCurrentUpload() == UploadType.AVATAR) {

                    // Item clicks in the album picker are routed back into this same handler.
                    requireView().findViewById<CustomAlbumSelect>(R.id.vProSelectAlbum)
                        .refreshView(getCurrentUserAlbum()) { _, data, action ->
                            handleSelectAlbum(data, action)
                        }
                } else {
                    requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
                        .run {

                            // Item clicks in the album picker are routed back into this same
                            // handler.
                            refreshView { _, data, action ->
                                handleSelectAlbum(data, action)
                            }
                            refreshAlbumList(getCurrentUserAlbum())
                        }
                }
            }
            ActionClick.SHOW_MEDIA -> {
                // The payload must be MediaData. A missing inner path becomes an empty string.
                val path =
                    ((CallBackData?.data as MediaData).path?.path
                        ?: "")

                if (getCurrentUpload() == UploadType.AVATAR) {
                    closeSelectImageAlbumDetail()
                    closeSelectImageAlbum()
                    openCropAvatar()
                    requireView().findViewById<AvatarCropView>(R.id.vFrgMyProCropAvatar)
                        .setInputImage(path)
                } else {
                    // The cover refresh runs through defaultDelayAction rather than right away.
                    defaultDelayAction {
                        requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
                            .refreshLocalCover(path)
                    }
                }
            }
            ActionClick.CLOSE_ALBUM_DETAIL -> {
                if (getCurrentUpload() == UploadType.AVATAR) {
                    closeSelectImageAlbumDetail()
                } else {
                    toGone(requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum).alBumDetailLisView)
                }
            }
            // The cover crop from an album starts the upload, clears the stored edit photo, then
            // closes the album crop panel.
            ActionClick.DONE_CROP_COVER_FROM_ALBUM -> {
                val localMediaData = CallBackData?.data as? LocalMediaData
                presenter.pServerUploadFileMedia(
                    context = requireContext(),
                    pathFile = File(localMediaData?.path ?: ""),
                    uploadType = getCurrentUpload()
                )
                AppConstants.updatePhotoEditCoverAvatar(null)
                closeCropCoverAlbum()
            }
            // A payload that isn't LocalMediaData becomes null here. The return then leaves the
            // whole handler after the toast.
            ActionClick.SELECT_EDIT_PHOTO -> (CallBackData?.data as? LocalMediaData)
                .run {
                    if (this == null) {
                        Toast.makeText(
                            context,
                            getString(R.string.lb_error_invalid_data),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    vOpenEditorPhoto(
                        arrayOf(
                            this.path
                        ), true
                    )
                }
            ActionClick.OPEN_ALBUM_DETAIL -> {
                // A payload that isn't AlbumData stores null for both the album id and the name.
                updateCurrentData(
                    KEY_GET_CURRENT_SELECT_ALBUM,
                    (CallBackData?.data as? AlbumData)?.uuid
                )
                updateCurrentData(
                    KEY_GET_CURRENT_SELECT_NAME,
                    (CallBackData?.data as? AlbumData)?.name
                )
                // Album detail starts at page 1 and asks for images only.
                presenter.pPerformServerGetAlbumDetailFilter(
                    AlbumRequestParam(
                        getAlbumID(),
                        ConstantsValue.FileType.IMAGE.value,
                        1
                    )
                )
                if (getCurrentUpload() == UploadType.AVATAR)
                    openSelectImageAlbumDetail()
                else
                    toVisible(requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum).alBumDetailLisView)
            }
            ActionClick.LOAD_MORE_ALBUM -> {
                // validRequestLoadmore decides whether another page is due and passes its page
                // number as it.
                validRequestLoadmore(KEY_GET_CURRENT_ALBUM) { requestFetchingListAlbum(it, true) }
            }
            ActionClick.LOAD_MORE_ALBUM_DETAIL -> {
                // This is keyed by the detail endpoint name, and the page is supplied as it.
                validRequestLoadmore("ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER") {
                    presenter.pPerformServerGetAlbumDetail(getAlbumID(), it)
                }

            }
            ActionClick.CHANGE_LAYOUT -> {

                if (getCurrentUpload() == UploadType.AVATAR) {
                    closeSelectImageAlbum()
                    closeSelectImageAlbumDetail()
                } else {
                    val cropCpver = requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
                    // Back in cover mode goes one level at a time. An open album detail returns to
                    // the album list, and the panel closes only when the list is already showing.
                    if (cropCpver.alBumDetailLisView.isVisible) {
                        toGone(cropCpver.alBumDetailLisView)
                        toVisible(cropCpver.albumListView)
                        return
                    }
                    closeCropCoverAlbum()
                }

            }
            ActionClick.CLOSE -> {
                closeCropCoverAlbum()
            }
            else -> {}
        }
    }

    fun requestFetchingListPostsOfUser(page: Int) {
        presenter.pGetCurrentUserPosts(ProfileSearchPostRequest.SearchPostParam(page = page))
    }

    fun requestFetchingListPostsOfFollowing(page: Int) {
        presenter.pGetCurrentUserFollowingPosts(ProfileSearchPostRequest.SearchPostParam(page = page))
    }

    fun requestFetchingListAlbum(page: Int, fromSelect: Boolean) {
        presenter.pGetCurrentUserAlbum(page, fromSelect)
    }

    /**
     * Events are always requested around AppConstants.DEFAULT_LOCATION, not the device position.
     */
    fun requestFetchingListEvent(page: Int) {
        presenter.pGetCurrentUserEvents(
            AppConstants.DEFAULT_LOCATION.latitude,
            AppConstants.DEFAULT_LOCATION.longitude,
            page
        )
    }

    /**
     * Tabs 0 to 5 map to posts, following, albums, events, partners and deals. Each loads page 1
     * after the default delay, and any other index does nothing.
     */
    fun handleActionChangeTab(tabIndex: Int) {
        defaultDelayAction {
            when (tabIndex) {
                0 -> requestFetchingListPostsOfUser(1)
                1 -> requestFetchingListPostsOfFollowing(1)
                2 -> requestFetchingListAlbum(1, false)
                3 -> requestFetchingListEvent(1)
                4 -> requestFetchingListPartner(1)
                5 -> requestFetchingListDeals(1)
            }
        }
    }

    /**
     * A successful album delete or edit only marks the profile as modified. It skips the base
     * handler, so other endpoints still go through super.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        if (method == "ENDPOINT_SERVER_DELETE_ALBUM" || method == "ENDPOINT_SERVER_PUT_EDIT_ALBUM")
            isModifiedProfile = true
        else
            super.vOnCallApiSuccess(method, message)
    }

    fun requestFetchingListPartner(page: Int) {
        presenter.pGetCurrentUserPartners(page)
    }

    fun requestFetchingListDeals(page: Int) {
        presenter.pGetCurrentUserDeals(MyProfileRequestParam(page))
    }
}
