/*
 * Lets a user choose a registration avatar from paged placeholder photos or from a camera or
 * library image, then submit it. Placeholder pages arrive through vRefreshOptionImageList, are
 * appended to listAvatar and shown in a three-column grid. Tapping a photo or picking an image
 * sets selectedAvatar and previews it. On next, a local path is uploaded first and the returned
 * original URL is then posted as the avatar, while an http(s) path is posted directly.
 * onUpdateAvatarDone then opens the background step, and load-more paging relies on per-endpoint
 * pagination stored through vRefreshPagination.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar.view

import android.net.Uri
import android.widget.Toast
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.register.RegisterNewRequest.GetPhotoParam
import app.deli.com.snapble.data.network.param.register.RegisterNewRequest.UpdateAvatarParam
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.register.RegisterPhotoData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.fr_register_select_avatar.adapter.RegisterSelectAvatarAdapter
import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.IRegisterSelectAvatarContract
import app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter.RegisterSelectAvatarPresenter
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import io.reactivex.Observable
import app.deli.com.snapble.util.loadImage
import kotlinx.android.synthetic.main.layout_register_select_avatar.*
import java.io.File
import javax.inject.Inject

class RegisterSelectAvatarFragment : CoreFragment(), IRegisterSelectAvatarView {

    @Inject
    lateinit var presenter: RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract>

    companion object {
        fun newInstance() = RegisterSelectAvatarFragment()
        val TAG = RegisterSelectAvatarFragment::class.java.simpleName
    }

    private var adapterReAva: RegisterSelectAvatarAdapter? = null
    /**
     * Backing list for the grid, handed to the adapter at construction and only appended to, so
     * each new page lands after the earlier ones.
     */
    private val listAvatar = mutableListOf<RegisterPhotoData>()
    /**
     * Current choice: either a placeholder from listAvatar or a picked path wrapped in a new
     * RegisterPhotoData; null until a first page arrives or an image is picked.
     */
    private var selectedAvatar: RegisterPhotoData? = null

    override fun getTagFragment() = TAG

    override fun initAdapter() {
        adapterReAva =
            RegisterSelectAvatarAdapter(
                listAvatar
            ) { _, data, action -> onActionCallBack(data, action) }

        rc_data_avatar.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = getDynamicVerticalLayoutManager(
                3
            )
            adapter = adapterReAva
        }

        refreshLayout_avatar.apply {
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setRefreshFooter(ClassicsFooter(context))
            // The footer is closed before the request is made, so the load-more indicator does not
            // wait for the next page.
            setOnLoadMoreListener {
                it.finishLoadMore()
                refreshLoadmoreData()
            }
        }
    }

    override fun initData() {
        Toast.makeText(
            context,
            resources.getString(R.string.lb_select_avatar_choose_avatar),
            Toast.LENGTH_SHORT
        ).show()
    }

    override suspend fun initApi() {
        // Requests page 1; every later page comes from refreshLoadmoreData.
        presenter.pPerformServerGetListPlaceHolderAvatar(
            GetPhotoParam("", 1)
        )
    }

    override fun initListener() {
        // Skip ends the register flow without sending any avatar.
        btnRegisterSkip.setOnClickListener {
            (activity as MainActivity).vOnDoneUpdateUserFromRegister()
        }
        btnRegisterNext.setOnClickListener {
            actionNext()
        }
        ctvRegisterChangeAvatar.setOnClickListener {
            openSelectImage()
        }
    }

    override fun refreshLayout() {
    }

    override fun initMenuTop() {
    }

    override fun initShrinkClick() {
    }


    private fun refreshAdapter() {
        // Re-selects the current avatar after each page so the preview matches it; with none
        // chosen yet, the first placeholder becomes the default, e.g. listAvatar[0] once page 1
        // arrives.
        if (selectedAvatar != null) {
            onActionCallBack(
                CallBackData(data = selectedAvatar),
                ActionClick.CHOOSE_ITEM,
            )
        } else if (listAvatar.isNotEmpty()) {
            onActionCallBack(
                CallBackData(data = listAvatar[0]),
                ActionClick.CHOOSE_ITEM,
            )
        }
        adapterReAva?.update(listAvatar)
    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {
        updateLocalPagination(method, pagination)
    }

    private fun refreshLoadmoreData() {
        // Pages are tracked per endpoint key: current page 2 of max 3 requests page 3, while
        // current 3 of max 3 requests nothing.
        val nextPage =
            getCurrentPage("ENDPOINT_SERVER_GET_PLACE_HOLDER_AVATAR") + 1
        val maxPage =
            getCurrentMaxPage("ENDPOINT_SERVER_GET_PLACE_HOLDER_AVATAR")
        if (nextPage <= maxPage) {
            Log.d(
                TAG,
                "refreshLoadmoreData ENDPOINT_SERVER_GET_LIST_MY_CHALLENGES start"
            )
            presenter.pPerformServerGetListPlaceHolderAvatar(
                GetPhotoParam("", nextPage)
            )
        }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun getInflateView() = R.layout.layout_register_select_avatar

    override fun onUpdateAvatarDone() {
        selectedAvatar?.let {
            // A null tag is passed on as an empty string.
            this.vOpenRegisterUpdateBackground(it.tag ?: "")
        }
    }

    override fun vUploadAvatarSuccess(url: UploadImageResponse) {
        // Restores the next button hidden by actionNext before posting the uploaded URL.
        toVisible(btnRegisterNext)
        toInvisible(pbLoading)
        // A missing data or original URL becomes an empty string, which is still posted as the
        // avatar.
        val urlStr = url.data?.images?.original ?: ""
        presenter.pPerformServerPostRegisterUpdateAvatar(
            UpdateAvatarParam(
                urlStr
            )
        )
    }

    override fun vUploadCoverSuccess(url: UploadImageResponse) {
    }

    override fun vRefreshOptionImageList(images: List<RegisterPhotoData>) {
        listAvatar.addAll(images)
        refreshAdapter()
    }

    override fun showErrorRequest(
        errorCode: Int,
        messageFromServer: String?,
        method: String,
        disposable: Observable<Any>?
    ) {
        super.showErrorRequest(errorCode, messageFromServer, method, disposable)

        // Only a failed avatar upload restores the next button and hides the spinner that
        // actionNext showed; other errors get just the default handling.
        if (method == "ENDPOINT_SERVER_UPLOAD_AVATAR") {
            toVisible(btnRegisterNext)
            toInvisible(pbLoading)
        }
    }

    private fun onActionCallBack(data: CallBackData?, type: ActionClick) {
        when (type) {
            ActionClick.CHOOSE_ITEM -> {
                // Callers must pass a RegisterPhotoData payload; the cast throws if the payload is
                // null or of another type.
                selectedAvatar = data?.data as RegisterPhotoData
                ivRegisterSelectedAvatar.loadImage(selectedAvatar?.path)
            }
            else -> {
            }
        }
    }

    private fun openSelectImage() {
        // The upload type is set globally before the activity shows its upload options.
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.PHOTO_AVATAR_USER)
        (activity as? MainActivity)?.showOptionUploadUserImage()
    }

    /**
     * Called with an upload option index: 0 opens the camera tagged with this fragment, 1 opens
     * the photo library, and any other value is ignored.
     */
    fun chooseOptionUploadImageUser(type: Int) {
        when (type) {
            0 -> {
                vOpenCameraForUploadImageUser(TAG)
            }
            1 -> {
                displayDialogChooseLocalBackground()
            }
        }
    }

    private fun displayDialogChooseLocalBackground() {
        vRequestChooseLibraryPhotos {
            updateRegisterAvatar(it)
        }
    }

    private fun updateRegisterAvatar(path: String?) {
        // Replaces any placeholder choice, so later pages re-select this picked image instead of
        // listAvatar[0].
        selectedAvatar = RegisterPhotoData(path = path)
        ivRegisterSelectedAvatar.loadImage(selectedAvatar?.path)
    }

    fun updateAvatar(path: Uri?) {
        // Only the Uri's path component is kept; a null Uri gives a null path, which actionNext
        // then ignores.
        updateRegisterAvatar(path?.path)
    }


    private fun actionNext() {
        // Does nothing when no avatar is chosen or its path is null.
        selectedAvatar?.path?.let { path ->
            // A local file path is uploaded first; a remote URL is sent as is
            if ((path.contains("https") || path.contains("http")).not()) {
                toInvisible(btnRegisterNext)
                toVisible(pbLoading)
                // context!! throws if the fragment is detached at the moment of the tap.
                presenter.pUploadPhotoAvatarToServer(this.context!!, File(path))
            } else {
                presenter.pPerformServerPostRegisterUpdateAvatar(
                    UpdateAvatarParam(
                        url = path
                    )
                )
            }
        }
    }
}
