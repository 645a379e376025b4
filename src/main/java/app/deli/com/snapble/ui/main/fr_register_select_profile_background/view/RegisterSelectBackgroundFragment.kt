/*
 * Screen where a newly registering user picks a profile background: it shows pages of
 * server-provided cover options for a tag passed in the arguments, previews the chosen cover next
 * to the user's name and avatar, and also accepts a camera or library photo. The tag from
 * getPassData feeds initApi, which asks the presenter for the user and page 1. The presenter
 * answers through vRefreshOptionImageList, vRefreshPagination and onGetUserProfile. On Next, a
 * remote cover is submitted directly, while a local file is uploaded first and its returned URL is
 * then submitted from vUploadCoverSuccess. onUpdateBackgroundDone then moves on to the info step.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background.view

import android.net.Uri
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.register.RegisterPhotoData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.adapter.RegisterSelectBackgroundAdapter
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.IRegisterSelectBackgroundContract
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter.RegisterSelectBackgroundPresenter
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

class RegisterSelectBackgroundFragment : CoreFragment(), IRegisterSelectBackgroundView {
    companion object {
        val TAG: String = RegisterSelectBackgroundFragment::class.java.simpleName
        fun newInstance() = RegisterSelectBackgroundFragment()

        /**
         * Local-data key holding the tag that both the first-page and load-more requests send.
         */
        const val KEY_BACKGROUND_AVATAR_TAG = "KEY_BACKGROUND_AVATAR_TAG"
    }

    @Inject
    lateinit var presenter: RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract>

    /**
     * Shared with the adapter and only ever appended to, so it accumulates every page fetched so
     * far.
     */
    private val listCover: ArrayList<RegisterPhotoData> = arrayListOf()
    private var adapterReCover: RegisterSelectBackgroundAdapter? = null
    /**
     * The cover that Next will submit. It holds either a list item or a local photo wrapped as
     * path-only data.
     */
    private var selectedCover: RegisterPhotoData? = null
    override fun getInflateView(): Int = R.layout.layout_register_select_background
    override fun getPassData() {
        arguments?.let {
            // Reads the argument stored under the class's own TAG (an empty string if absent) and
            // keeps it under KEY_BACKGROUND_AVATAR_TAG for later requests.
            updateCurrentData(KEY_BACKGROUND_AVATAR_TAG, it.getString(TAG, ""))
        }
    }

    override fun initShrinkClick() {

    }

    override fun initMenuTop() {
    }

    override fun initAdapter() {
        // Item events from the adapter are funnelled into onActionCallBack, the same path
        // refreshAdapter uses to select programmatically.
        adapterReCover = RegisterSelectBackgroundAdapter(listCover) { _, data, action ->
            onActionCallBack(data, action)
        }
        val rcData = requireView().findViewById<RecyclerView>(R.id.rc_data_background)
        rcData.setRecycledViewPool(rcData.recycledViewPool)
        rcData.layoutManager = getDynamicVerticalLayoutManager(3)
        rcData.adapter = adapterReCover
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout_background).apply {
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setRefreshFooter(ClassicsFooter(context))
            // The footer is finished at once rather than when the response arrives, and refreshing
            // is disabled, so paging only moves forward.
            setOnLoadMoreListener {
                it.finishLoadMore()
                refreshLoadmoreData()
            }
        }
    }

    private fun refreshLoadmoreData() {
        // The current and max pages come from the pagination stored by vRefreshPagination. For
        // example, page 2 of 3 requests page 3, while page 3 of 3 gives 4 > 3, so nothing is sent.
        val nextPage =
            getCurrentPage("ENDPOINT_SERVER_GET_PLACE_HOLDER_COVER") + 1
        if (nextPage <= getCurrentMaxPage("ENDPOINT_SERVER_GET_PLACE_HOLDER_COVER")) {
            val tag = getCurrentLocalData(KEY_BACKGROUND_AVATAR_TAG) as String
            presenter.pPerformServerGetListPlaceHolderCover(
                RegisterNewRequest.GetPhotoParam(
                    tag,
                    nextPage
                )
            )
        }
    }

    override suspend fun initApi() {
        presenter.pGetUserInfo()
        // A safe cast here, so a missing tag is sent as null for the first page.
        val currentThumbnail = getCurrentLocalData(KEY_BACKGROUND_AVATAR_TAG) as? String
        presenter.pPerformServerGetListPlaceHolderCover(
            RegisterNewRequest.GetPhotoParam(
                currentThumbnail,
                1
            )
        )

    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {
        // Stores the server's paging state per endpoint; refreshLoadmoreData reads it back under
        // the same endpoint string.
        updateLocalPagination(method, pagination)
    }


    override fun initData() {
        Toast.makeText(
            context,
            resources.getString(R.string.lb_select_background_fragment_choose_wallpaper), Toast.LENGTH_SHORT
        ).show()
    }

    override fun vRefreshOptionImageList(images: List<RegisterPhotoData>) {
        // Appends instead of replacing, so each load-more page extends the grid.
        this.listCover.addAll(images)
        refreshAdapter()
    }

    private fun refreshAdapter() {
        // Re-applies the current choice so the preview survives new pages. With no choice yet, the
        // first item becomes the default, e.g. the first page arriving selects listCover[0].
        if (selectedCover != null) {
            onActionCallBack(
                CallBackData(data = selectedCover),
                ActionClick.CHOOSE_ITEM
            )
        } else if (listCover.isNotEmpty()) {
            onActionCallBack(
                CallBackData(data = listCover[0]),
                ActionClick.CHOOSE_ITEM
            )
        }
        adapterReCover?.update(this.listCover)
    }

    override fun onUpdateBackgroundDone() {
        vOpenRegisterUpdateInfo()
    }

    override fun onGetUserProfile(user: LoginData?) {
        user?.let {
            requireView().findViewById<AppCompatTextView>(R.id.tvRegisterSelectBackgroundUserName)
                .setText(it.full_name)
            requireView().findViewById<CustomShimmerImage>(R.id.ivRegisterSelectedBackgroundAvatar)
                .loadImage(it.avatar?.url240)
        }
    }

    override fun refreshLayout() {
    }

    override fun initListener() {
        requireView().findViewById<CustomTouchableView>(R.id.btnRegisterBackGroundBack)
            .setOnClickListener {
                vOnClickedBack()
            }
        requireView().findViewById<CustomTouchableView>(R.id.btnRegisterBackgroundNext)
            .setOnClickListener {
                onActionNext()
            }
        requireView().findViewById<CustomTouchableView>(R.id.ctvRegisterChangeBackground)
            .setOnClickListener {
                openSelectImage()
            }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * Only CHOOSE_ITEM has an effect: it replaces the selection and loads its path into the large
     * preview. Every other action is ignored.
     */
    private fun onActionCallBack(data: CallBackData?, type: ActionClick) {
        when (type) {
            ActionClick.CHOOSE_ITEM -> {
                selectedCover = data?.data as RegisterPhotoData
                requireView().findViewById<ImageView>(R.id.ivRegisterSelectBackground)
                    ?.loadImage(selectedCover?.path ?: "") {}
            }
            else -> {
            }
        }
    }

    private fun openSelectImage() {
        // The upload type is set in AppConstants before the activity shows its options, so the
        // pending upload is labelled as a cover photo.
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.PHOTO_COVER_USER)
        (activity as? MainActivity)?.showOptionUploadUserImage()
    }

    /**
     * 0 opens the camera, 1 opens the photo library, and any other value does nothing.
     */
    fun chooseOptionUploadImageUser(type: Int) {
        when (type) {
            0 -> {
                vOpenCameraForUploadImageUser(RegisterSelectAvatarFragment.TAG)
            }
            1 -> {
                displayDialogChooseLocalBackground()
            }
        }
    }

    private fun displayDialogChooseLocalBackground() {
        vRequestChooseLibraryPhotos { updateRegisterCover(it) }
    }

    private fun updateRegisterCover(path: String?) {
        // A picked photo becomes the selection with only a path. It is not added to listCover, so
        // a later page refresh keeps it as the selection.
        selectedCover = RegisterPhotoData(path = path)
        requireView().findViewById<ImageView>(R.id.ivRegisterSelectBackground)
            .loadImage(selectedCover?.path) {}
    }

    fun updateCover(path: Uri?) {
        updateRegisterCover(path?.path)
    }

    override fun showErrorRequest(
        errorCode: Int,
        messageFromServer: String?,
        method: String,
        disposable: Observable<Any>?
    ) {
        // On a failed cover upload, this undoes the loading state that onActionNext set, bringing
        // Next back so the user can retry.
        super.showErrorRequest(errorCode, messageFromServer, method, disposable)
        when (method) {
            "ENDPOINT_SERVER_UPLOAD_COVER" -> {
                requireView().findViewById<CustomTouchableView>(R.id.btnRegisterBackgroundNext)
                    .toVisible()
                requireView().findViewById<ProgressBar>(R.id.pbReBgrLoading).toInvisible()
            }
        }
    }

    private fun onActionNext() {
        // Does nothing if there is no selection or it has no path.
        selectedCover?.let { data ->
            data.path?.let {
                // Remote covers are sent as they are; local files are uploaded first
                if (it.contains("https") || it.contains("http")) {
                    presenter.pPerformServerPostRegisterUpdateCover(RegisterNewRequest.UpdateCoverParam(it))
                } else {
                    // Next is hidden while uploading, which prevents a second upload.
                    // vUploadCoverSuccess or an upload error shows it again.
                    requireView().findViewById<CustomTouchableView>(R.id.btnRegisterBackgroundNext)
                        .toInvisible()
                    requireView().findViewById<ProgressBar>(R.id.pbReBgrLoading).toVisible()

                    presenter.pUploadPhotoCoverToServer(requireContext(), File(it))
                }
            }
        }
    }

    override fun vUploadCoverSuccess(url: UploadImageResponse) {
        requireView().findViewById<CustomTouchableView>(R.id.btnRegisterBackgroundNext)
            .toVisible()
        requireView().findViewById<ProgressBar>(R.id.pbReBgrLoading).toInvisible()

        // Submits the uploaded image's original URL. If the response lacks it, an empty string is
        // sent.
        presenter.pPerformServerPostRegisterUpdateCover(
            RegisterNewRequest.UpdateCoverParam(
                url.data?.images?.original ?: ""
            )
        )
    }
}
