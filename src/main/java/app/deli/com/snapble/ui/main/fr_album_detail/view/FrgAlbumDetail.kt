/*
 * Shows one album's detail screen: a header with the album's top media, name, media counts and
 * description, above a two-column grid of its media loaded page by page through the presenter.
 * getPassData copies the fragment arguments into the local data store, and the album id read back
 * from there keys every server request. Results return through vRefreshGeneralData,
 * vRefreshPagination and vRefreshApiResponse. Page one rebuilds the grid and header, later pages
 * are appended, and upload, save, edit and delete results update single items. The owner can add
 * files through a local picker that hands them to MainActivity to upload, and can also edit the
 * title.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.view

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.album.AlbumPath
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.data.ShowOption
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.fr_album_detail.adapter.AdapterAlbumItem
import app.deli.com.snapble.ui.main.fr_album_detail.contract.IFrgAlbumDetailContract
import app.deli.com.snapble.ui.main.fr_album_detail.custom_view.ViewHeaderAlbum
import app.deli.com.snapble.ui.main.fr_album_detail.data.Album
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.IFrgAlbumDetailPresenter
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.frg_other_profile.utils.FrgOthProUtils
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.addOnLoadMoreListener
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson

import kotlinx.android.synthetic.main.layout_frg_album_detail.*
import kotlinx.android.synthetic.main.layout_frg_album_detail.view.imgAlbumDetailAddImage
import kotlinx.android.synthetic.main.layout_frg_album_detail.view.imgAlbumDetailBack
import kotlinx.android.synthetic.main.view_dialog_create_album.*

import java.io.File

import javax.inject.Inject

import kotlin.math.abs

class FrgAlbumDetail : CoreFragment(), IFrgAlbumDetailView {

    companion object {
        const val TAG = "FrgAlbumDetail"
        /**
         * The keys are prefixed with TAG, and the three properties below read them back through
         * getCurrentLocalData.
         */
        private val KEY_ALBUM_ID = "$TAG+KEY_ALBUM_ID"
        private val KEY_IS_MY_ALBUM = "$TAG+KEY_IS_MY_ALBUM"
        private val KEY_ALBUM_DATA = "$TAG+KEY_ALBUM_DATA"


        /**
         * Returns a fragment with no arguments. The caller must set arguments holding
         * KEY_ALBUM_ID, and optionally KEY_IS_MY, or getPassData finds an empty id and leaves the
         * screen.
         */
        fun newInstance(): FrgAlbumDetail {
            return FrgAlbumDetail()
        }
    }


    @Inject
    lateinit var presenter: IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract>

    /**
     * Read from the local data store on every access. It falls back to "" when the value is
     * missing or not a String.
     */
    private val albumId get() = (getCurrentLocalData(KEY_ALBUM_ID) as? String) ?: ""

    /**
     * Null until the first album detail response is stored by refreshTopData. Every header update
     * below is skipped while it is null.
     */
    private val albumData get() = getCurrentLocalData(KEY_ALBUM_DATA) as? Album

    /**
     * Defaults to false. It decides whether the add and edit controls show and whether the slide
     * show gets its menu.
     */
    internal val isMyAlbum get() = (getCurrentLocalData(KEY_IS_MY_ALBUM) as? Boolean) ?: false


    override fun getPassData() {
        arguments?.let {

            // A missing KEY_IS_MY argument stores false, so the album opens read-only.
            updateCurrentData(
                KEY_IS_MY_ALBUM,
                it.getBoolean(
                    AppConstants.KeyPassData.KEY_IS_MY.name,
                    false
                )
            )

            // A missing id is stored as "", which the check below treats as nothing to show.
            updateCurrentData(
                KEY_ALBUM_ID,
                it.getString(
                    AppConstants.KeyPassData.KEY_ALBUM_ID.name,
                    ""
                )
            )

        }

        // Every request on this screen is keyed by the album id, so with no id the screen closes
        // through vOnClickedBack.
        if (albumId.isEmpty()) {
            vOnClickedBack()
        }

    }

    override fun initListener() {
        vAlbumDetailHeader.pauseVideo()
        toolBarAlbum.imgAlbumDetailBack.setOnClickListener {
            vOnClickedBack()
        }


        // The picker only opens after the storage permissions are granted in checkPermission.
        toolBarAlbum.imgAlbumDetailAddImage.setOnClickListener {
            checkPermission()
        }

        // albumData may still be null if the detail has not arrived. The dialog then opens with
        // empty fields.
        imgAlbumDetailEditAlbum.setOnClickListener {
            displayDialogEditAlbumTitle(albumData)
        }

        // Paired with showBottom in removePresenter, which restores what is hidden here.
        hideBottom()
    }

    /**
     * Always starts at page 1. Later pages are requested by the load-more listener that
     * refreshBottom installs.
     */
    override suspend fun initApi() {
        presenter.pPerformServerGetAlbumDetail(albumId, 1)
    }

    override fun initData() {
        // Only the owner gets the add and edit controls. Otherwise they keep their state from the
        // layout.
        if (isMyAlbum) {
            toolBarAlbum.imgAlbumDetailAddImage.toVisible()
            imgAlbumDetailEditAlbum.toVisible()
        }

    }

    /**
     * Undoes initPresenter. The upload FAB comes back only while MainActivity still holds a
     * non-empty list of pending local uploads.
     */
    override fun removePresenter() {
        showBottom()
        presenter.onDetach()
        MainActivity.currentUploadLocalData?.let {
            if (it.isNotEmpty()) {
                validMainActivity {
                    it.showUploadFab(true)
                }
            }
        }

    }

    override fun initPresenter() {
        presenter.onAttach(this)

        // The upload FAB stays hidden for as long as this screen holds the presenter.
        validMainActivity {
            it.showUploadFab(false)
        }
    }

    override fun initMenuTop() {
        initToolBar()
    }

    override fun initShrinkClick() {
    }

    override fun refreshLayout() {
    }

    override fun getInflateView(): Int {
        return R.layout.layout_frg_album_detail
    }

    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * Gives the toolbar a solid cl2 background once the app bar has collapsed at least four fifths
     * of its scroll range, and clears it above that.
     */
    private fun initToolBar() {
        appBarAlbum.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            var seek = abs(verticalOffset)
            // Integer math. A scroll range of 500 gives 500/5*4 = 400, so an offset of -400 gives
            // a seek of 400 and fills the toolbar. A range of 9 gives 1*4 = 4.
            var offset = appBarLayout?.let {
                it.totalScrollRange / 5 * 4
            } ?: 0

            toolBarAlbum.let { toolBar ->
                if (seek >= offset) {

                    // The null checks keep each offset callback from assigning a new drawable when
                    // the state has not changed.
                    if (toolBar.background == null) {
                        toolBar.background = ColorDrawable(
                            resources.getColor(
                                R.color.cl2, context?.let { context ->
                                    context.theme
                                }
                            )
                        )
                    }

                } else {
                    if (toolBar.background != null) {
                        toolBar.background = null
                    }
                }
            }


        })
    }

    override fun onPause() {
        // Only a video header holds a player to reset. This happens before super.onPause.
        if (vAlbumDetailHeader.isVideo()) {
            vAlbumDetailHeader.resetPlayerView()
        }
        super.onPause()
    }

    /**
     * Only the album detail list is used. The edit-album branch receives nothing to show.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_PUT_EDIT_ALBUM" -> {
            }


            "ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL" -> {
                // A list of any other type falls back to an empty list. On page one that builds an
                // empty grid.
                refreshBottom(list as? MutableList<Any> ?: arrayListOf())
            }

        }

    }

    /**
     * Stores the pagination under the method name. refreshBottom passes the same key to
     * getCurrentPage and getCurrentMaxPage.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        updateLocalPagination(method, pagination)
    }


    /**
     * options carries the item the request was about: a LocalMediaData for uploads and saves, or a
     * SlideData for deletes.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        Log.d(TAG, "vRefreshApiResponse :: $method ${Gson().toJson(options)}")

        when (method) {
            "ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM" -> {
                (options as LocalMediaData).let { localMedia ->
                    localMedia.uploadStatus = ConstantsValue.UploadStatus.SUCCESS.value


                    // The saved item is redrawn with its SUCCESS status. If the grid's first item
                    // is a local upload, the album's top image is rebuilt from that item's server
                    // path, and the header follows.
                    rcvAlbumDetail?.let { rcv ->


                        (rcv.adapter as? AdapterAlbumItem)?.let { adapter ->
                            adapter.updateItem(localMedia)

                            adapter.list.let {

                                if (it.isNotEmpty()) {

                                    it[0].let { data ->

                                        if (data is LocalMediaData) {

                                            albumData?.let {
                                                // The same server path goes in as both the image
                                                // path and the video. refreshTopView then picks one
                                                // by type.
                                                it.topImage = MediaData(
                                                    data.type,
                                                    AlbumPath(
                                                        data.serverPath,
                                                        video = data.serverPath
                                                    )
                                                )
                                            }

                                            refreshTopView()
                                        }

                                    }

                                }
                            }


                        }

                    }

                    // The counts go up by one for the saved item's type whether or not the grid
                    // still exists.
                    updateNumbMediaChanged(localMedia)
                }

            }

            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                (options as LocalMediaData).let {

                    // Responses for video thumbnail uploads are ignored here.
                    if (it.type == ConstantsValue.FileType.VIDEO_THUMB.value) {

                    } else {

                        val serverPath = result as? String
                        // A result that is null, empty or not a String marks the item FAIL.
                        // Otherwise the server path is kept and the item moves to SAVING.
                        if (serverPath.isNullOrEmpty()) {
                            it.uploadStatus = ConstantsValue.UploadStatus.FAIL.value
                        } else {
                            it.serverPath = serverPath
                            it.uploadStatus = ConstantsValue.UploadStatus.SAVING.value

                            // Saving to the album is requested from here only when retryTime is
                            // above zero. In this class only ACTION_CHOOSE_ALBUM_RETRY raises it.
                            if (it.retryTime > 0) {
                                presenter.pServerAddMediaToAlbum(
                                    AddMediaRequest(
                                        this.albumId,
                                        it.serverPath,
                                        it.type.toString(),
                                        it.uploadThumbImage
                                    ),
                                    it
                                )
                            }
                        }

                        // If the view or adapter is gone, the whole method returns. The status
                        // already written to the item is kept.
                        var rcv = view?.findViewById<RecyclerView>(R.id.rcvAlbumDetail) ?: return

                        var adapter = rcv.adapter as? AdapterAlbumItem ?: return

                        adapter.updateItem(it)
                    }
                }
            }

            "ENDPOINT_SERVER_PUT_EDIT_ALBUM" -> {
                // A successful edit reloads page one. That replaces albumData and rebuilds the
                // grid and header.
                presenter.pPerformServerGetAlbumDetail(albumId, 1)
                FrgMyProfile.editAlbum = true
            }

            "ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL" -> {
                (result as Album).let {
                    // Only stores the album. The header is drawn by refreshTopView, which
                    // refreshBottom calls for page one.
                    refreshTopData(it)
                }
            }

            "ENDPOINT_SERVER_DELETE_USER_MEDIA" -> {
                (options as SlideData).let {
                    // The adapter is given a MediaData that carries only the slide's id as uuid,
                    // or "" when the id is null, to match the item to remove.
                    var rcv = view?.findViewById<RecyclerView>(R.id.rcvAlbumDetail) ?: return

                    (rcv.adapter as AdapterAlbumItem).let { adapter ->
                        adapter.removeItem(
                            MediaData(uuid = it.id ?: "")
                        )
                    }
                }
            }
        }

    }


    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        // Every click runs inside defaultDelayAction and pauses the header video first.
        defaultDelayAction {

            vAlbumDetailHeader?.pauseVideo()

            when (action) {

                // Removes the pending local item from the grid and tells MainActivity to drop it
                // from its upload handling.
                ActionClick.ACTION_ALBUM_MEDIA_REMOVE -> {
                    (callback?.data as LocalMediaData).let { localMedia ->
                        var rcv = view?.findViewById<RecyclerView>(R.id.rcvAlbumDetail)
                        rcv?.let {
                            (rcv.adapter as AdapterAlbumItem).removeItem(localMedia)
                        }

                        validMainActivity {
                            it.handleRemoveUpload(localMedia)
                        }

                    }
                }

                ActionClick.REQUEST_VIDEO_FULL_SCREEN -> {
                    callback?.value1?.let {

                        // A single-video slide list opened at position 0.
                        var list = arrayListOf<SlideData>().apply {
                            add(SlideData("", CustomSlideShowView.SlideType.VIDEO, it, "", ""))
                        }
                        vOpenSlideRotatedFullMedia(0, list)
                    }
                }

                // Starts at index 0, because no clicked item is passed to match.
                ActionClick.REQUEST_FULL_SLIDE_SHOW -> {
                    getListMediaAlbum { position, list ->
                        vOpenSlideFullMedia(position, list, isMyAlbum)
                    }
                }

                ActionClick.DETAIL_OPEN_SLIDE_SHOW -> {

                    // The clicked item decides the start position of the slide show.
                    getListMediaAlbum(callback?.data) { position, list ->
                        vOpenSlideFullMedia(position, list, isMyAlbum)
                    }

                }

                // Marks the item UPLOADING and raises retryTime before uploading again. The upload
                // response then goes on to save it to the album. context!! throws if the fragment
                // is detached.
                ActionClick.ACTION_CHOOSE_ALBUM_RETRY -> {
                    (callback?.data as LocalMediaData).let { localMedia ->
                        localMedia.uploadStatus = ConstantsValue.UploadStatus.UPLOADING.value
                        ++localMedia.retryTime

                        presenter.pServerUploadFileMedia(context!!, File(localMedia.path), localMedia)

                        var rcv = view?.findViewById<RecyclerView>(R.id.rcvAlbumDetail)
                        rcv?.let {
                            (rcv.adapter as AdapterAlbumItem).updateItem(localMedia)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Builds slides from the grid adapter's items and calls result synchronously. If the adapter
     * is missing, it passes an empty list and position 0.
     */
    private fun getListMediaAlbum(
        data: Any? = null,
        result: (position: Int, list: MutableList<SlideData>) -> Unit
    ) {
        var slideIndex = 0
        var list = arrayListOf<SlideData>()
        (rcvAlbumDetail.adapter as? AdapterAlbumItem)?.let {

            (it.list)?.let {

                // Server items become slides using the image path or the video path by type. Local
                // items use their name and serverPath. Items of any other type are skipped.
                it.forEachIndexed { index, any ->

                    when (any) {
                        is MediaData -> {

                            with(any) {
                                SlideData(
                                    uuid,
                                    if (this.type == ConstantsValue.MediaSelectType.IMAGE.value) {
                                        CustomSlideShowView.SlideType.IMAGE
                                    } else {
                                        CustomSlideShowView.SlideType.VIDEO
                                    },
                                    if (this.type == ConstantsValue.MediaSelectType.IMAGE.value) {
                                        path?.path ?: ""
                                    } else {
                                        path?.video ?: ""
                                    },
                                    name,
                                    desc
                                )
                            }.let {
                                list.add(it)
                            }


                            // The start position is the matched item's index in the adapter list.
                            // If the clicked item is third there, slideIndex is 2. With no match
                            // or null data it stays 0.
                            if (data is MediaData && data.uuid == any.uuid) {
                                slideIndex = it.indexOf(any)
                            }

                        }

                        is LocalMediaData -> {
                            with(any) {
                                SlideData(
                                    name,
                                    if (this.type == ConstantsValue.MediaSelectType.IMAGE.value) {
                                        CustomSlideShowView.SlideType.IMAGE
                                    } else {
                                        CustomSlideShowView.SlideType.VIDEO
                                    },
                                    serverPath,
                                    this.name
                                )
                            }.let {
                                list.add(it)
                            }
                        }
                    }
                }
            }
        }

        result.invoke(slideIndex, list)

    }

    /**
     * Handles callbacks from the local picker opened by openSelectImageVideoLocal.
     */
    private fun handleActionForLocalSelectImage(callback: CallBackData?, action: ActionClick?) {
        Log.d(TAG, "doingActionClick :: $action")

        when (action) {

            ActionClick.REQUEST_LOCAL_MEDIA_MAX -> {
                Toast.makeText(
                    context,
                    getString(R.string.lb_max_select_media),
                    Toast.LENGTH_SHORT
                ).show()

            }

            ActionClick.REQUEST_LOCAL_MEDIA_DONE -> {

                // A failed cast gives null. The adapter then gets an empty list, but null is still
                // stored in MainActivity below.
                var list = callback?.data as? MutableList<LocalMediaData>

                var rcv = view?.findViewById<RecyclerView>(R.id.rcvAlbumDetail)
                rcv?.let {
                    (rcv.adapter as AdapterAlbumItem).updateFromTop(list ?: arrayListOf())
                }


                closeSelectImage()

                // These fields let refreshBottom put the pending uploads back in when page one of
                // the same album reloads.
                MainActivity.currentUploadAlbumId = this.albumId
                MainActivity.currentUploadLocalData = list


                validMainActivity {
                    it.startUploadAlbum(false)
                }

                FrgMyProfile.editAlbum = true

            }

            ActionClick.ON_CLICK_BACK -> {
                closeSelectImage()
            }

            ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION -> {
                // Fired when the picker's slide-in transition ends, the end action set in
                // openSelectImageVideoLocal.
                vAlbumDetailSelectImage.refreshGroup()
            }

            else -> {}
        }
    }

    private fun refreshTopData(it: Album) {
        updateCurrentData(KEY_ALBUM_DATA, it)
    }

    /**
     * Page one builds a new adapter and sets the header's top image. Any later page is appended to
     * the existing adapter.
     */
    private fun refreshBottom(list: MutableList<Any>) {

        Log.d(TAG, "Page :: " + getCurrentPage("ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL"))

        if (getCurrentPage("ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL") == 1) {

            // Pending uploads go back in at the front only when they belong to this album. That
            // keeps them visible across reloads.
            MainActivity.currentUploadLocalData?.let {
                if (it.isNotEmpty() && MainActivity.currentUploadAlbumId == this.albumId) {

                    list.addAll(0, MainActivity.currentUploadLocalData!!)

                }
            }


            if (list.size > 0) {
                // The grid's first item becomes the album's top image. A local item is converted
                // using its device path, because it has no server path yet.
                list[0].let {

                    when (it) {
                        is MediaData -> {
                            albumData?.topImage = it
                        }

                        is LocalMediaData -> {

                            albumData?.let {album ->
                                with(it) {
                                    MediaData(
                                        type,
                                        if (this.type == ConstantsValue.MediaSelectType.IMAGE.value) {
                                            AlbumPath(path)
                                        } else {
                                            AlbumPath(video = path)

                                        },
                                        0,
                                        "",
                                        this@FrgAlbumDetail.albumId,
                                        this.name,
                                        ""
                                    )
                                }.let {
                                    album.topImage = it
                                }

                            }
                        }
                        else -> {}
                    }

                }
            }

            refreshTopView()

            rcvAlbumDetail?.let { rcv ->
                rcv.layoutManager = GridLayoutManager(rcv.context, 2, RecyclerView.VERTICAL, false)
                // A fresh two-column adapter on every page-one load. Its clicks go to
                // doingActionClick.
                rcv.adapter = AdapterAlbumItem(list) { view, data, action ->
                    doingActionClick(data, action)
                }

                // No item animations run when items are added, removed or updated.
                rcv.itemAnimator = null

                // The tag makes sure the load-more listener is added only once, even when page one
                // reloads after an edit.
                if (rcv.getTag(R.id.rcvAlbumDetail) == null) {
                    rcv.setTag(R.id.rcvAlbumDetail, true)
                    rcv.addOnLoadMoreListener {
                        // With current page 1 and max page 3, this requests page 2. At page 3 it
                        // requests nothing.
                        var pagination = getCurrentPage("ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL") + 1
                        if(pagination<= getCurrentMaxPage("ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL")){
                            presenter.pPerformServerGetAlbumDetail(this.albumId, pagination)
                        }
                    }
                }
            }
        } else {

            // The cast throws if no adapter has been set yet.
            rcvAlbumDetail?.let { rcv -> (rcv.adapter as AdapterAlbumItem).updateValue(list) }
        }

    }

    /**
     * Draws the header from albumData. Nothing changes while albumData is null.
     */
    private fun refreshTopView() {

        albumData?.let {

            // Only a top image of type FileType.IMAGE is shown as an image. Any other value,
            // including a null one, is bound as a video.
            if (this.albumData?.topImage?.type == ConstantsValue.FileType.IMAGE.value) {

                vAlbumDetailHeader?.let {
                    it.bindView(
                        this.albumData?.topImage?.path?.path
                            ?: ""
                        , ViewHeaderAlbum.HeaderMediaType.IMAGE
                    ) { view, data, action ->
                        doingActionClick(data, action)
                    }
                }

            } else {
                vAlbumDetailHeader?.let {
                    it.bindView(
                        this.albumData?.topImage?.path?.video
                            ?: ""
                        , ViewHeaderAlbum.HeaderMediaType.VIDEO
                    ) { view, data, action ->
                        doingActionClick(data, action)
                    }
                }
            }

            tvAlbumDetailName?.let {
                it.text = this.albumData?.name
            }

            tvAlbumDetailTotalItem?.let {
                // albumDes builds the text from the two counts, with null counts treated as 0.
                it.text = FrgOthProUtils.albumDes(
                    context!!,
                    this.albumData?.numImage ?: 0,
                    this.albumData?.numVideo ?: 0
                )
            }

            // The description view is shown with its text here. An empty description clears and
            // hides it.
            if (!this.albumData?.desc.isNullOrEmpty()) {
                tvAlbumDetailDesc?.let { it.toVisible() }
                tvAlbumDetailDesc?.let { it.text = albumData?.desc }
            } else {
                tvAlbumDetailDesc?.let { it.text = "" }
                tvAlbumDetailDesc?.let { it.toGone() }
            }

        }
    }

    /**
     * An IMAGE adds one to numImage and a VIDEO adds one to numVideo. Any other type leaves both
     * unchanged, but the text is still redrawn.
     */
    private fun updateNumbMediaChanged(localMedia: LocalMediaData) {
        albumData?.let {
            localMedia.type.let { type ->
                if (type == ConstantsValue.FileType.IMAGE.value) {
                    it.numImage++
                } else if (type == ConstantsValue.FileType.VIDEO.value) {
                    it.numVideo++
                }
                tvAlbumDetailTotalItem?.let {
                    it.text = FrgOthProUtils.albumDes(
                        context!!,
                        this.albumData?.numImage ?: 0,
                        this.albumData?.numVideo ?: 0
                    )
                }
            }

        }
    }


    private fun closeSelectImage() {

        Log.d(TAG, "closeSelectImage")

        // Clears the picker's selection before it slides out of vProContainer.
        vAlbumDetailSelectImage.resetAll()

        vAlbumDetailSelectImage.slideUpInVisible(vProContainer)

    }


    private fun checkPermission() {

        // Granted opens the picker and declined is only logged. A permanent denial opens the
        // settings dialog.
        this.askPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            openSelectImageVideoLocal()
        }.onDeclined {
            Log.v("TEST", "vOpenSearchContactScreen $it")
        }.runtimePermission.onForeverDenied {
            Log.v("TEST", "vOpenSearchContactScreen onForeverDenied $it")
            vOnOpenSettingDialog(it)
        }

    }

    private fun openSelectImageVideoLocal() {

        Log.d(TAG, "openSelectImageVideoLocal")

        vAlbumDetailSelectImage?.let {
            // The picker slides up over vProContainer. When the transition ends, its end action
            // reaches handleActionForLocalSelectImage.
            it.slideUpVisible(vProContainer, ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION) { view, data, action ->
                handleActionForLocalSelectImage(data, action)
            }
        }

        vAlbumDetailSelectImage?.let {
            it.isSingle = false
        }

        vAlbumDetailSelectImage?.let {
            // Allows up to 50 files, images and videos mixed. A larger pick reports
            // REQUEST_LOCAL_MEDIA_MAX.
            it.limitSelect = 50
        }

        vAlbumDetailSelectImage?.let {
            it.selectType = ConstantsValue.MediaSelectType.ALL
        }

        vAlbumDetailSelectImage?.let {
            // Loads the device's media in the fragment's lifecycleScope. Results come back through
            // the same handler.
            it.initMediaLocalView(lifecycleScope) { view, data, action ->
                handleActionForLocalSelectImage(data, action)
            }
        }
    }

    /**
     * Reuses the create-album dialog layout with an edit title. It can only be closed through its
     * two buttons.
     */
    private fun displayDialogEditAlbumTitle(album: Album?) {

        this.dialog = generateCustomDialog(R.layout.view_dialog_create_album)

        this.dialog?.let { dialog ->
            dialog.show()
            dialog.setCancelable(false)

            val cancel = dialog.tvCancelCreateAlbumTitle
            val done = dialog.tvCreateAlbumTitle
            val line = dialog.vlCreateAlbumTitle

            done?.text = dialog.context.getString(R.string.lb_title_edit_new_post)

            val edtDiaAlbumTile = dialog.edtDiaAlbumTile
            val edtDiaAlbumDesc = dialog.edtDiaAlbumDesc

            edtDiaAlbumTile?.let {

                // The done button and its divider are hidden while the title is empty, so an empty
                // title cannot be sent.
                it.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                        if (s.toString().isEmpty()) {
                            done?.toGone()
                            line?.toGone()
                        } else {
                            done?.toVisible()
                            line?.toVisible()
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })

            }

            album?.let {
                it.name.let {
                    // setText runs after the watcher is attached, so a prefilled name already sets
                    // the done button's visibility.
                    edtDiaAlbumTile?.setText(it)
                }

                it.desc.let {
                    edtDiaAlbumDesc?.setText(it)
                }
            }

            cancel?.setOnClickListener {
                this.dialog?.dismiss()
            }

            // Sends the trimmed title and description with this album id. The
            // ENDPOINT_SERVER_PUT_EDIT_ALBUM result reloads page one.
            done?.setOnClickListener {
                this.dialog?.dismiss()

                presenter.pServerEditAlbum(
                    AddAlbumRequest(
                        edtDiaAlbumTile?.text.toString().trim(),
                        edtDiaAlbumDesc?.text.toString().trim(),
                        this.albumId
                    )
                )

            }

        }
    }


    /**
     * Opens a full-screen slide show over vProContainer. isShowMenu goes into ShowOption, and
     * callers pass isMyAlbum for it.
     */
    internal fun vOpenSlideFullMedia(position: Int, list: MutableList<SlideData>, isShowMenu: Boolean?) {
        // Any slide show already open is removed first, so only one stays tagged in the container.
        vProContainer.findViewWithTag<View>("CustomSlideShowView")?.let {
            vProContainer.removeView(it)
        }

        val slideShow = CustomSlideShowView(context!!)
        with(slideShow) {
            tag = "CustomSlideShowView"
            layoutParams = ViewExt.fullScreenConstraintParam(vProContainer)
            elevation = this@FrgAlbumDetail.resources.getDimension(R.dimen.default_padding)
        }

        val option = ShowOption(position, isShowMenu)

        slideShow.refreshList(option, list) { view, data, action ->
            when (action) {
                // A confirmed delete goes to the presenter. Its ENDPOINT_SERVER_DELETE_USER_MEDIA
                // result removes the item from the grid.
                ActionClick.REQUEST_DELETE_MEDIA_OK -> {
                    data?.data?.let {
                        it as SlideData
                        presenter.pPerformServerDeleteMedia(it)
                    }
                }

                // Closing removes the slide show view from the container.
                ActionClick.REQUEST_CLOSE_SLIDE_SHOW -> {
                    vProContainer.findViewWithTag<View>("CustomSlideShowView")?.let {
                        vProContainer.removeView(slideShow)
                    }
                }
                else -> {
                }
            }
        }

        vProContainer?.addView(slideShow)
    }

}
