/*
 * Runs the registration step where a new user sets an avatar and a cover image, from tapping a
 * camera icon through picking, cropping, uploading and updating the profile. A tap stores the
 * chosen UploadType, asks for storage permission, then slides in either the local image picker
 * (avatar) or the cover crop view. Every overlay reports back through
 * handleActionForLocalSelectImage, which opens or closes the next overlay and starts the upload.
 * Upload and user-info results arrive in vRefreshApiResponse, and refreshAvatar/refreshCover both
 * show the image and send a profile update. State is shared through the stored upload type,
 * currentData and AppConstants.photoEditCoverAvatar, which carries an edited photo back when the
 * fragment is shown again.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image.view

import android.Manifest
import android.view.Gravity
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.frg_register_change_image.contract.IFrgRegisterSelectImageContract
import app.deli.com.snapble.ui.main.frg_register_change_image.presenter.FrgRegisterSelectImagePresenter
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.loadImageDrawable
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.tooltip.Tooltip
import kotlinx.android.synthetic.main.layout_frg_register_select_image.*
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the view for FrgRegisterSelectImagePresenter, which is injected, attached in
 * initPresenter and detached in removePresenter.
 */
class FrgRegisterSelectImage : CoreFragment(), IFrgRegisterSelectImageView {

    @Inject
    lateinit var presenter: FrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>

    private var tooltip: Tooltip? = null
    /**
     * Holds the user's id and name from the detail response and the local paths of uploaded
     * images; avatar and cover stay empty strings until uploadImageToServer sets them, and
     * updateViewHasData decides its hints from that emptiness.
     */
    private val currentData = ResSelData()

    /**
     * Read fresh from the fragment's stored data on each access, falling back to AVATAR when
     * nothing or a non-UploadType value is stored, so every branch follows the icon tapped last in
     * checkPermission.
     */
    private val currentUpload: UploadType
        get() = (getCurrentLocalData(RES_SEL_KEY_GET_UPLOAD_TYPE) as? UploadType) ?: UploadType.AVATAR

    override fun getInflateView(): Int = R.layout.layout_frg_register_select_image

    override fun getTagFragment(): String = TAG

    override fun initData() {}

    override fun initMenuTop() {}

    override fun refreshLayout() {}

    /**
     * The cover and avatar camera icons differ only in the UploadType they pass on; the two text
     * buttons hand control back to the main activity.
     */
    override fun initListener() {
        imgMyProCameraCover.setOnClickListener {
            checkPermission(UploadType.COVER)
        }
        imgFrgResSelImgCamera.setOnClickListener {
            checkPermission(UploadType.AVATAR)
        }
        btnResSelImgGotoProfile.setOnClickListener {
            gotoProfile()
        }

        tvResSelImgDone.setOnClickListener {
            continueMyJourney()
        }
    }

    override fun removePresenter() {
        // Dismissed before detaching so a hint popup anchored to this fragment's views does not
        // stay on screen.
        tooltip?.dismiss()
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override suspend fun initApi() {
        // User details are requested only for a logged-in user; the response comes back through
        // vRefreshApiResponse.
        if (presenter.prCheckUserLogined()) {
            presenter.pGetUserInfo()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible again, any photo left in AppConstants.photoEditCoverAvatar by the
        // photo editor is fed into whichever crop view is open.
        if (!hidden) {
            handleDoneEditPhoto()
        }
    }

    /**
     * Dispatches on the endpoint name; the upload branch reads options as the UploadType of the
     * upload and result as the string handed on to refreshAvatar or refreshCover.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        if (method == "ENDPOINT_SERVER_GET_USER_DETAIL") {
            val res = result as? LoginData
            res?.let {
                refreshTopView(it)
                // Only id and name are kept here; the avatar and cover fields are left for
                // uploadImageToServer to fill.
                currentData.id = it._id
                currentData.name = it.full_name
            }
        } else if (method == "ENDPOINT_SERVER_UPLOAD_MEDIA") {
            when (options as UploadType) {
                UploadType.AVATAR -> {
                    refreshAvatar(result as String)
                }
                UploadType.COVER -> {
                    refreshCover(result as String)
                }
                else -> {}
            }
        }
    }

    private fun refreshTopView(user: LoginData) {
        // With an empty full_name the greeting falls back to the lb_there text, e.g. the
        // lb_res_hi_user format filled with that text instead of a name.
        if (user.full_name.isEmpty()) {
            tvResSelImgUserName.text = String.format(Locale.getDefault(), getString(R.string.lb_res_hi_user), getString(R.string.lb_there))
        } else {
            tvResSelImgUserName.text = String.format(Locale.getDefault(), getString(R.string.lb_res_hi_user), user.full_name)
        }
        // refreshCover also sends a profile update, so loading user details re-sends the user's
        // current cover path, or null when there is none.
        refreshCover(user.cover?.path)
    }

    override fun vGetDataPostDetailSuccess(data: PostDetailDataResponse) {}

    override fun vCreateCommentSuccess(response: CommentData?) {}
    override fun vEditCommentSuccess(response: CommentData?) {}
    override fun vDeleteCommentSuccess(response: CommentData?) {}
    override fun vCreateReplySuccess(response: ReplyData?, commentId: String?) {}
    override fun vEditReplySuccess(response: CommentData?, commentId: String?) {}
    override fun vDeleteReplySuccess(response: CommentData?, commentId: String?) {}

    override fun initShrinkClick() {}

    override fun shareInternalPost() = super<CoreFragment>.shareInternalPost()

    override fun shareExternalPost() = super<CoreFragment>.shareExternalPost()

    /**
     * Single handler for callbacks from the local picker, the avatar crop view and the cover crop
     * view, each wired to it in the open methods below; currentUpload decides which overlay an
     * action belongs to.
     */
    private fun handleActionForLocalSelectImage(data: CallBackData?, action: ActionClick?) {
        Log.d("FrgMyProfile","doingActionClick :: $action")
        when (action) {
            ActionClick.REQUEST_LOCAL_MEDIA_SINGLE_SELECT -> {
                val media = data?.data as? LocalMediaData
                // An avatar goes through the separate crop view first, while a cover is loaded
                // straight into the cover crop view, with an empty path when no media came back.
                if (currentUpload == UploadType.AVATAR) {
                    media?.let { vFrgSelCropAvatar.setInputImage(it) }
                    openCropAvatar()
                } else {
                    vFrgResSelCropCover.refreshLocalCover(media?.path ?: "")
                }
            }
            ActionClick.REQUEST_DONE_CROP_AVATAR -> {
                closeCropAvatar()
                uploadImageToServer((data?.data as? LocalMediaData)?.path ?: "")
                // Clearing the edited photo path stops handleDoneEditPhoto from pushing the same
                // image into a crop view the next time the fragment is shown.
                AppConstants.updatePhotoEditCoverAvatar(null)
                closeSelectImage()
            }
            ActionClick.REQUEST_DONE_CROP_COVER -> {
                val media = data?.data as? LocalMediaData
                // A cover crop that returns no media is ignored and leaves the cover view open.
                if (media != null) {
                    closeSelectCover()
                    AppConstants.updatePhotoEditCoverAvatar(null)
                    uploadImageToServer(media.path)
                }
            }
            ActionClick.ACTION_OPEN_CAMERA -> {
                // The global upload type tells the camera flow which image it is for; only the
                // avatar path closes its picker first, as the cover crop view stays in place.
                if (currentUpload == UploadType.AVATAR) {
                    AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.PHOTO_AVATAR_USER)
                    closeSelectImage()
                } else {
                    AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.PHOTO_COVER_USER)
                }
                vOpenCameraForUploadImageUser(TAG)
            }
            ActionClick.ON_CLICK_BACK -> {
                if (currentUpload == UploadType.AVATAR)
                    closeSelectImage()
                else
                    closeSelectCover()
            }
            ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION -> {
                // Runs when the slide-in transition ends, so the media groups are refreshed once
                // the view is on screen.
                if (currentUpload == UploadType.AVATAR) {
                    vFrgResSelectLocalImage.refreshGroup()
                } else {
                    vFrgResSelCropCover.localMediaView.refreshGroup()
                    vFrgResSelCropCover.invalidate()
                }
            }
            ActionClick.REQUEST_OPEN_EDIT_PHOTO -> {
                val media = data?.data as? LocalMediaData
                if (media == null) {
                    Toast.makeText(context, getString(R.string.lb_error_invalid_data), Toast.LENGTH_SHORT).show()
                } else {
                    // The editor receives a single path; its output returns through
                    // AppConstants.photoEditCoverAvatar and onHiddenChanged.
                    vOpenEditorPhoto(arrayOf(media.path), true)
                }
            }
            else -> {}
        }
    }

    private fun checkPermission(uploadType: UploadType) {
        // Stored before the permission request because the grant callback reads currentUpload to
        // choose the overlay.
        updateCurrentData(RES_SEL_KEY_GET_UPLOAD_TYPE, uploadType)
        askPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            if (currentUpload == UploadType.COVER) {
                selectCover()
            }
            if (currentUpload == UploadType.AVATAR) {
                selectAvatar()
            }
        }.onDeclined { e ->
            Log.v("TEST", "vOpenSearchContactScreen $e")
        }.runtimePermission.onForeverDenied { result ->
            Log.v("TEST", "vOpenSearchContactScreen onForeverDenied $result")
            // Only a forever-denied permission opens the settings dialog; a normal decline is just
            // logged and nothing opens.
            vOnOpenSettingDialog(result)
        }
    }

    private fun closeSelectCover() {
        // Cleared before sliding out so the next cover selection starts empty.
        vFrgResSelCropCover.clearAll()
        slideUpInVisible(vFrgResSelCropCover, vResSelImgContainer)
    }

    private fun selectCover() {
        tooltip?.dismiss()
        // The slide-in fires ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION when finished, and
        // refreshView loads media on the fragment's lifecycleScope.
        slideUpVisible(vFrgResSelCropCover, vResSelImgContainer, ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION) { _, data, action -> handleActionForLocalSelectImage(data, action) }
        vFrgResSelCropCover.refreshView(lifecycleScope) { _, data, action -> handleActionForLocalSelectImage(data, action) }
        vFrgResSelCropCover.localMediaView.hideBack()
    }

    private fun selectAvatar() {
        openSelectImageLocal()
    }

    private fun gotoProfile() {
        // Both buttons call through validMainActivity, so they act only when the hosting activity
        // passes its check.
        validMainActivity { it.vOnDoneUpdateUserFromRegister() }
    }

    private fun continueMyJourney() {
        validMainActivity { it.vOnClickedBack() }
    }

    fun uploadImageToServer(picture: String) {
        // Starts the upload, then records the local path rather than a server URL; only whether
        // the field is empty matters for the hints.
        presenter.pServerUploadFileMedia(requireContext(), File(picture), currentUpload)
        if (currentUpload == UploadType.AVATAR) currentData.avatar = picture else currentData.cover = picture
        updateViewHasData()
    }

    private fun updateViewHasData() {
        // After an avatar-only upload, the avatar field is set and the cover field is empty, so
        // the subtitle becomes lb_final_upload_cover and a tooltip points at the cover camera;
        // with both set it shows lb_done_upload_profile and no new tooltip.
        tvResSelImgUserName?.text = getString(R.string.lb_create_your_profile)

        if (currentData.avatar.isNotEmpty() && currentData.cover.isNotEmpty()) {
            tvRegSelImageSubTitle?.text = getString(R.string.lb_done_upload_profile)
        }

        if (currentData.avatar.isEmpty()) {
            tvRegSelImageSubTitle?.text = getString(R.string.lb_final_upload_avatar)
            // The new tooltip replaces the stored reference, which removePresenter, selectCover
            // and openSelectImageLocal dismiss.
            tooltip = Tooltip.Builder(imgFrgResSelImgCamera)
                .setText(getString(R.string.lb_choose_avatar))
                .setGravity(Gravity.TOP)
                .setBackgroundColor(requireContext().getColor(R.color.cl2))
                .setCornerRadius(requireContext().resources.getDimension(R.dimen.default_padding))
                .show()
        } else if (currentData.cover.isEmpty()) {
            tvRegSelImageSubTitle?.text = getString(R.string.lb_final_upload_cover)
            tooltip = Tooltip.Builder(imgMyProCameraCover)
                .setText(getString(R.string.lb_choose_cover))
                .setGravity(Gravity.TOP)
                .setBackgroundColor(requireContext().getColor(R.color.cl2))
                .setCornerRadius(requireContext().resources.getDimension(R.dimen.default_padding))
                .show()
        }
    }

    private fun refreshCover(url: String?) {
        // The profile update is sent before the empty check, so a null or empty url is sent too,
        // and the default cover drawable is shown.
        presenter.pPerformServerUpdateProfile(UpdateProfileRequest.UpdateProfileParam(cover = url))
        if (url.isNullOrEmpty()) {
            imgFrgResSelImgCover?.let { it.loadImageDrawable(R.drawable.bg_cover_default) {} }
        } else {
            imgFrgResSelImgCover?.let { it.loadImage(url) {} }
        }
    }

    private fun refreshAvatar(url: String?) {
        // Like refreshCover, the avatar update is always sent and an empty url falls back to the
        // default avatar drawable.
        presenter.pPerformServerUpdateProfile(UpdateProfileRequest.UpdateProfileParam(avatar = url))
        if (url.isNullOrEmpty()) {
            imgFrgResSelImg?.let { it.loadImageDrawable(R.drawable.img_default_avatar) {} }
        } else {
            imgFrgResSelImg?.let { it.loadImage(url) {} }
        }
    }

    private fun openSelectImageLocal() {
        tooltip?.dismiss()
        vFrgResSelectLocalImage?.let {
            slideUpVisible(it, vResSelImgContainer, ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION) { _, data, action -> handleActionForLocalSelectImage(data, action) }
        }
        // The picker is limited to one image, so a choice arrives as
        // REQUEST_LOCAL_MEDIA_SINGLE_SELECT.
        vFrgResSelectLocalImage?.setSingle(true)
        vFrgResSelectLocalImage?.setSelectType(ConstantsValue.MediaSelectType.IMAGE)
        vFrgResSelectLocalImage?.initMediaLocalView(lifecycleScope) { _, data, action ->
            handleActionForLocalSelectImage(data, action)
        }
    }

    private fun closeSelectImage() {
        // The picker is reset before sliding out so it starts clean when reopened.
        vFrgResSelectLocalImage?.resetAll()
        vFrgResSelectLocalImage?.let { slideUpInVisible(it, vResSelImgContainer) }
    }

    private fun openCropAvatar() {
        vFrgSelCropAvatar?.let {
            slideUpVisible(it, vResSelImgContainer, ActionClick.ACTION_OPEN_CROP_AVATAR) { _, data, action -> handleActionForLocalSelectImage(data, action) }
        }
        // The crop view's own listener is set to the same handler, so REQUEST_DONE_CROP_AVATAR and
        // REQUEST_OPEN_EDIT_PHOTO reach it.
        vFrgSelCropAvatar?.setListener { _, data, action ->
            handleActionForLocalSelectImage(data, action)
        }
    }

    private fun closeCropAvatar() {
        vFrgSelCropAvatar?.let { slideUpInVisible(it, vResSelImgContainer) }
        vFrgSelCropAvatar?.clearAll()
    }

    private fun handleDoneEditPhoto() {
        val pathImage = AppConstants.photoEditCoverAvatar
        // A null or blank path means no edited photo is waiting, so nothing changes.
        if (pathImage.isNullOrBlank()) {
            return
        }
        // If both crop views were visible, the avatar crop view would take the edited image.
        if (vFrgSelCropAvatar.isVisible) {
            vFrgSelCropAvatar.setInputImage(pathImage)
        } else if (vFrgResSelCropCover.isVisible) {
            vFrgResSelCropCover.refreshLocalCover(pathImage)
        }
    }

    /**
     * Mutable holder whose empty-string defaults mean "not set yet".
     */
    data class ResSelData(
        var name: String = "",
        var cover: String = "",
        var avatar: String = "",
        var id: String = ""
    )

    companion object {
        const val TAG = "FrgRegisterSelectImage"
        fun newInstance() = FrgRegisterSelectImage()
        /**
         * Key under which checkPermission stores the chosen UploadType and currentUpload reads it
         * back.
         */
        private const val RES_SEL_KEY_GET_UPLOAD_TYPE = "RES_SEL_KEY_GET_UPLOAD_TYPE"
    }
}
