/*
 * Edits an existing post: it loads the post detail by id and fills the text, event check-in,
 * comment mode, view mode and one attachment (video, album, single image, audio or link) into the
 * editor. The user can then swap media through a local picker, the camera or an audio recorder.
 * New local files go to the presenter for upload, and the post is rebuilt and submitted.
 * `editArrMedia` is the shared working list: the adapter, the upload callbacks, the posting checks
 * and the param builders all read it, and index 0 is the video or audio item. Per-screen values
 * (post id, post type, loaded attachment) live under the companion keys via
 * `updateCurrentData`/`getCurrentLocalData`. Responses return through `vRefreshApiResponse`,
 * upload results feed `uploadFileComplete`, and `actionEditPost` submits only after `isCanPost`
 * returns an empty message.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view

import android.Manifest
import android.media.MediaPlayer
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.new_local_media.NewCustomViewSelectLocalMedia
import app.deli.com.snapble.ui.custom.post_share.TypeRecordAudio
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostAudience
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostCheckInEvent
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostMediaAction
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostUrlReview
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostViewMode
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.fr_create_post.custom.ItemMoveCallback
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import app.deli.com.snapble.ui.main.fr_create_post.param.PostAudio
import app.deli.com.snapble.ui.main.fr_create_post.param.PostImage
import app.deli.com.snapble.ui.main.fr_create_post.param.PostLink
import app.deli.com.snapble.ui.main.fr_create_post.param.PostVideo
import app.deli.com.snapble.ui.main.frg_edit_post.adapter.AdapterEditPostMedia
import app.deli.com.snapble.ui.main.frg_edit_post.contract.IFrgEditPostContract
import app.deli.com.snapble.ui.main.frg_edit_post.presenter.FrgEditPostPresenter
import app.deli.com.snapble.ui.main.frg_edit_post.view_holder.ItemHolderEditPostMedia
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLink
import app.deli.com.snapble.ui.main_chat.chat_manager.param.FetchLinkRequest
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.VideoUtil
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.AppConstants.TypeUploadApi
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.ConstantsValue.FileType
import app.deli.com.snapble.util.constants.ConstantsValue.UploadStatus
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.github.squti.androidwaverecorder.WaveRecorder
import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FrgEditPost : CoreFragment(), IFrgEditPostView {

    /**
     * Presenter that makes every server call here; it is attached in `initPresenter` and detached
     * in `removePresenter`, and its results come back through the `vRefresh*` callbacks.
     */
    @Inject
    lateinit var presenter: FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract>

    /**
     * Plays back the recorded or loaded audio; it is created in the `StatePlayingRecord` branch
     * and dropped by `resetMediaPlayer`.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only when `updateListMedia` builds a two-column grid, so that items of a multi-item list
     * can be dragged to reorder them.
     */
    internal var touchHelper: ItemTouchHelper? = null
    /**
     * Guards `startRecording` so that a second start does not begin while one is running;
     * `cancelProcessRecordAudio` sets it back to false.
     */
    private var isRecording = false
    /**
     * Holds either the local wav file being recorded or the server audio URL of a loaded post. It
     * is the `MediaPlayer` source and becomes the path of the recorded media item.
     */
    private var pathRecord = ""
    /**
     * One param object reused for the whole screen: `postId` and `albumSize` are set when the
     * detail loads, and `createPostParam` overwrites the rest on each submit.
     */
    private val params = NewCreatePostParam()
    private var waveRecorder: WaveRecorder? = null
    /**
     * The same list instance is handed to `AdapterEditPostMedia`, so changes here and adapter
     * updates refer to the same items.
     */
    internal val editArrMedia = mutableListOf<LocalMediaData>()
    override fun getTagFragment(): String = TAG
    override fun getInflateView(): Int {
        return R.layout.layout_frg_edit_post
    }

    override fun initShrinkClick() {
    }

    override fun refreshLayout() {

    }


    override fun initMenuTop() {

    }

    /**
     * Wires the cancel, post, text and media controls, then starts the initial loads. Cancel
     * clears the shared upload globals before leaving, so a later screen does not pick up this
     * screen's camera files.
     */
    override fun initListener() {
        view?.findViewById<AppCompatTextView>(R.id.tvCrePosMenuCancel)?.setOnClickListener {
            resetAll()
            vOnClickedBack()
        }
        // Every text change runs `handleEditTextValue`, which re-colours the post button and may
        // fetch link metadata. The `setText` in `refreshView` also triggers this.
        view?.findViewById<EditText>(R.id.edPostComment)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                handleEditTextValue(s.toString())
            }

        })
        view?.findViewById<AppCompatTextView>(R.id.tvCrePosMenuPost)?.setOnClickListener {
            actionEditPost()
        }

        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.setListener { view, data, action ->
            doingActionClick(data, action)
        }

        requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent).outListener = { view, data, action ->
            doingActionClick(data, action)

        }
        // `callApi` reads the post id, so `getPassData` must have stored it before this runs.
        callApi()
    }

    /**
     * The attachment exactly as loaded from the server, stored by `refreshView`; the link and
     * album param builders compare against it to detect unchanged content.
     */
    private fun getCurrentAttach(): AttachmentData? {
        return getCurrentLocalData(KEY_EDIT_POST_ATTACH_DATA) as? AttachmentData
    }

    /**
     * The preview screens leave a true flag under their own key. Each flag is switched back to
     * false before `handleDataFromCamera`, so a captured file is taken in once rather than on
     * every later `initData`.
     */
    override fun initData() {
        if (getCurrentLocalData("PreviewVideoFragment") != null &&
            getCurrentLocalData("PreviewVideoFragment") == true) {
            updateCurrentData("PreviewVideoFragment", false)
            handleDataFromCamera()
        }

        if (getCurrentLocalData("PreviewImageFragment") != null &&
            getCurrentLocalData("PreviewImageFragment") == true) {
            updateCurrentData("PreviewImageFragment", false)
            handleDataFromCamera()
        }
    }

    /**
     * Does the same flag check as `initData` whenever the fragment becomes visible again, which
     * covers a return from the camera while the fragment was only hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            if (getCurrentLocalData("PreviewVideoFragment") != null &&
                getCurrentLocalData("PreviewVideoFragment") == true) {
                updateCurrentData("PreviewVideoFragment", false)
                handleDataFromCamera()
            }
            if (getCurrentLocalData("PreviewImageFragment") != null &&
                getCurrentLocalData("PreviewImageFragment") == true) {
                updateCurrentData("PreviewImageFragment", false)
                handleDataFromCamera()
            }
        }
    }

    /**
     * Requests the post detail for the current user, and page 1 of active events for the check-in
     * picker; paging continues through `vRefreshPagination`.
     */
    private fun callApi() {
        presenter.pGetDetailPostByUserId(getCurrentPostId(), AppConstants.currentUserUUID)
        presenter.pGetListActiveEventWithPage(AvailableEventRequest.AvailableEventParam(page = 1))
    }

    /**
     * Without a post id there is nothing to edit, so an empty id (missing argument or missing key)
     * closes the screen straight away.
     */
    override fun getPassData() {
        arguments?.let {
            updateCurrentData(KEY_EDIT_POST_ID, it.getString(AppConstants.KeyPassData.KEY_POST_ID.name))
        }
        if (getCurrentPostId().isEmpty()) vOnClickedBack()
    }

    /**
     * Returns "" when nothing is stored or the stored value is not a String, which `getPassData`
     * treats as "leave the screen".
     */
    private fun getCurrentPostId(): String {
        return (getCurrentLocalData(KEY_EDIT_POST_ID)) as? String ?: ""
    }

    /**
     * Falls back to `KEY_EDIT_MEDIA_NONE` when no type is stored yet, e.g. before the detail
     * response arrives.
     */
    private fun getCurrentPostType(): Int {
        return (getCurrentLocalData(KEY_EDIT_POST_TYPE)) as? Int ?: KEY_EDIT_MEDIA_NONE
    }

    /**
     * Stops audio playback and releases the video player of the first list holder, so neither
     * keeps playing after the fragment stops.
     */
    override fun onStop() {
        resetMediaPlayer()
        releaseVideo()
        super.onStop()
    }

    /**
     * Also drops the stored attachment, so `getCurrentAttach` returns null after the presenter is
     * detached.
     */
    override fun removePresenter() {
        vHideKeyboard()
        removeCurrentData(KEY_EDIT_POST_ATTACH_DATA)
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * Turns on load-more for the event list while a next page exists. Example: current page 1 and
     * max page 3 gives 2 <= 3, so `isLoadMore` becomes true. With page 3 of 3, 4 > 3 and this
     * method leaves the flag unchanged.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        updateLocalPagination(method, pagination)
        if (method == "ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT") {
            if (getCurrentPage("ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT") + 1 <= getCurrentMaxPage(
                    "ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT"
                )
            ) {
                view?.findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent)?.isLoadMore = true
            }
        }
    }


    /**
     * Routes each presenter result by endpoint name. Unknown names are ignored.
     */
    override fun vRefreshApiResponse(method: String, data: Any?, options: Any?) {

        when (method) {
            "ENDPOINT_SERVER_GET_POST_DETAIL" -> refreshView(data as? PostDetail)
            "ENDPOINT_SERVER_GET_FETCHING_URL_METADA" -> {
                (data as? MetaDataLink)?.let {
                    view?.findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview)?.bindData(it)
                    if (editArrMedia.isEmpty()) {
                        updateNoneMediaWithLink()
                    }

                }

            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                // `data` is cast with a non-null `as String`, so an upload result here must be a
                // String (empty on failure). `options` carries the `LocalMediaData` given to
                // `pServerUploadFileMedia`.
                uploadFileComplete((data as String), options)
            }
            "ENDPOINT_SERVER_EDIT_POST" -> {
                // After a successful edit the working list is cleared before leaving the screen.
                Toast.makeText(context, getString(R.string.lb_sucess_post), Toast.LENGTH_SHORT).show()
                editArrMedia.clear()
                vOnClickedBack()
            }
        }
    }

    override fun <T> vRefreshGeneralData(method: String, data: List<T>, vararg options: Any?) {
        if (method == "ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT") {
            // A result that does not cast to a mutable event list shows as an empty list rather
            // than failing.
            view?.findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent)?.updateList(data as? MutableList<EventData> ?: mutableListOf())
        }
    }

    /**
     * Uploads every local file in the working list. Items whose upload was rejected for size are
     * skipped. Items with an empty path, i.e. media loaded from the server, are not sent again.
     * For a video, the thumbnail and trimmed preview are also sent when present. Each request
     * carries a `LocalMediaData` holding only the one field that identifies the part, which
     * `uploadFileComplete` matches on.
     */
    internal fun startUploadFileToServer() {
        if (editArrMedia.size > 0) {
            for (data in editArrMedia) {
                if (data.uploadStatus == UploadStatus.LIMIT_SIZE.value) continue
                if (data.path.isNotEmpty()) {
                    //start upload file
                    context?.let {
                        presenter.pServerUploadFileMedia(
                            it, File(data.path),
                            LocalMediaData(path = data.path)
                        )
                    }

                }
                if (data.type == FileType.VIDEO.value) {
                    if (!data.localThumbImage.isNullOrEmpty()) {
                        context?.let {
                            presenter.pServerUploadFileMedia(
                                it, File(data.localThumbImage!!),
                                LocalMediaData(localThumbImage = data.localThumbImage)
                            )
                        }
                    }
                    if (!data.localPreviewVideo.isNullOrEmpty()) {
                        context?.let {
                            presenter.pServerUploadFileMedia(
                                it, File(data.localPreviewVideo!!),
                                LocalMediaData(localPreviewVideo = data.localPreviewVideo)
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Applies one upload result to the working list; an empty `path` means the upload failed. For
     * image lists the item is found by local path. For a video, the result is matched field by
     * field against item 0, to fill the main file, the preview or the thumbnail. The post button
     * colour is re-checked one second later.
     */
    private fun uploadFileComplete(path: String, option: Any?) {
        Log.d("FrgEditPost", "UploadFileComplete  ${Gson().toJson(option)}")
        // Smart-casts `option` for the rest of the method; anything that is not a `LocalMediaData`
        // throws here.
        option as LocalMediaData
        // If the list was emptied before the result arrived, the result is dropped.
        if (editArrMedia.size <= 0) return
        if (editArrMedia[0].type != FileType.VIDEO.value) {
            val media = editArrMedia.firstOrNull { it.path == option.path }
            if (media != null) {
                // Example: an empty path with an option marked `LIMIT_SIZE` keeps `LIMIT_SIZE`; an
                // empty path otherwise gives `FAIL`; any non-empty path gives `SUCCESS`.
                media.uploadStatus = if (path.isEmpty()) {
                    if (option.uploadStatus == UploadStatus.LIMIT_SIZE.value) UploadStatus.LIMIT_SIZE.value
                    else UploadStatus.FAIL.value
                } else {
                    UploadStatus.SUCCESS.value
                }
                media.serverPath = path
                (requireView().findViewById<RecyclerView>(R.id.recEditMediaContent).adapter as? AdapterEditPostMedia)?.updateItem(media)
            }
        } else {
            // The main video file's result sets the failure status and `serverPath`. The video
            // only turns `SUCCESS` below, once `serverPath` is non-empty.
            if (option.path == editArrMedia[0].path) {
                if (path.isEmpty()) {
                    if (option.uploadStatus == UploadStatus.LIMIT_SIZE.value) {
                        editArrMedia[0].uploadStatus = UploadStatus.LIMIT_SIZE.value
                    } else {
                        editArrMedia[0].uploadStatus = UploadStatus.FAIL.value
                    }
                }
                editArrMedia[0].serverPath = path
            }

            if (option.localPreviewVideo == editArrMedia[0].localPreviewVideo) {
                editArrMedia[0].uploadPreviewVideo = path
            }

            if (option.localThumbImage == editArrMedia[0].localThumbImage) {
                editArrMedia[0].uploadThumbImage = path
            }

            // Success is judged by the main file alone; the preview and thumbnail results only
            // fill their own fields.
            if (editArrMedia[0].serverPath.isNotEmpty()) {
                editArrMedia[0].uploadStatus = UploadStatus.SUCCESS.value
            }
            (requireView().findViewById<RecyclerView>(R.id.recEditMediaContent).adapter as? AdapterEditPostMedia)?.updateItem(editArrMedia[0])
        }
        Log.d("FrgEditPost", "UploadFileComplete  ${Gson().toJson(editArrMedia)}")
        // The post button colour is updated one second after the result, through the fragment's
        // delayed-action helper.
        defaultDelayActionWithDelay(1000) {
            updateCanPost()
        }
    }

    /**
     * Builds the submit param from the current UI. The comment and view modes come from the
     * selected positions' ids, the text is trimmed, and the event uuid is "" when no event is
     * selected. The attachment fields are then filled by post type. For `KEY_EDIT_MEDIA_NONE` no
     * attachment builder runs before `pSubmitPost`.
     */
    private fun createPostParam() {
        params.comment_mode = requireView().findViewById<ViewCreatePostAudience>(R.id.viewEditPostCommentMode).selectPosition.id.toString()
        params.view_mode = requireView().findViewById<ViewCreatePostViewMode>(R.id.viewEditPostViewMode).selectPosition.id.toString()
        params.content = requireView().findViewById<EditText>(R.id.edPostComment).text.toString().trim()

        val event = requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent).selectEvent
        params.eventId = event?.uuid ?: ""
        when (getCurrentPostType()) {
            KEY_EDIT_MEDIA_PHOTO -> {
                createImageParam(params)
            }
            KEY_EDIT_MEDIA_VIDEO -> {
                createVideoParam(params)
            }
            KEY_EDIT_MEDIA_AUDIO -> {
                createAudioParam(params)
            }
            KEY_EDIT_MEDIA_LINK -> {
                createLinkParam(params)
            }
        }
        presenter.pSubmitPost(params)
    }


    /**
     * An empty list marks the attachment for deletion. Item 0 with no local path is the unchanged
     * server audio, so `audio` stays null. Otherwise the uploaded server path and duration are
     * sent.
     */
    private fun createAudioParam(params: NewCreatePostParam) {
        if (editArrMedia.isEmpty()) {
            params.isDelete = true
            return
        }
        params.isDelete = false
        if (editArrMedia[0].path.isEmpty()) {
            params.audio = null
            return
        }
        val audio = PostAudio()
        audio.audio = editArrMedia[0].serverPath
        audio.duration = editArrMedia[0].duration
        params.audio = audio
    }

    /**
     * Follows the same three cases as the audio builder. A new video sends its server path plus
     * the uploaded thumbnail, preview, duration and the ratio kept in `ratido`.
     */
    private fun createVideoParam(params: NewCreatePostParam) {
        if (editArrMedia.isEmpty()) {
            params.isDelete = true
            return
        }
        params.isDelete = false
        if (editArrMedia[0].path.isEmpty()) {
            params.video = null
            return
        }
        val video = PostVideo()
        video.duration = editArrMedia[0].duration
        video.ratio = editArrMedia[0].ratido
        video.video = editArrMedia[0].serverPath
        video.video_thumbnail = editArrMedia[0].uploadThumbImage
        video.preview = editArrMedia[0].uploadPreviewVideo
        params.video = video
    }

    /**
     * No bound preview data means the link was cleared, so it is marked for deletion. A preview
     * with the same URL as the loaded attachment sends `link` as null. Any other URL sends the
     * full title, description, image and URL.
     */
    private fun createLinkParam(params: NewCreatePostParam) {
        val dataLink = view?.findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview)
        if (dataLink?.data == null) {
            params.isDelete = true
            params.link = null
            return
        }
        params.isDelete = false
        getCurrentAttach()?.let {
            if (it.link != null && it.link?.url == dataLink.data?.url) {
                params.link = null
                return
            }
        }

        val link = PostLink()
        link.url = dataLink.data?.url
        link.description = dataLink.data?.description
        link.image = dataLink.data?.image
        link.title = dataLink.data?.title
        params.link = link
    }

    /**
     * `param` is the same object as the `params` field when called from `createPostParam`, so the
     * `params` and `param` writes below land on one object. The ratio comes from the local file
     * when there is one; otherwise it is the stored `ratido` from the server.
     */
    private fun createImageParam(param: NewCreatePostParam) {
        if (editArrMedia.isEmpty()) {
            params.isDelete = true
            return
        }
        params.isDelete = false
        if (editArrMedia.size == 1) {
            // One server-only item with `albumSize` still at -1 sends `image` as null. A post
            // loaded as an album and cut down to one item has a different `albumSize`, so it goes
            // on to send that item as a single image.
            if (editArrMedia[0].path.isEmpty()) {
                if (param.albumSize == -1) {
                    param.image = null
                    return
                }
            }

            val image = PostImage()
            image.original = editArrMedia[0].serverPath
            image.ratio = if (editArrMedia[0].path.isNotEmpty()) {
                FileKUtils.getImageRatio(File(editArrMedia[0].path))
            } else {
                editArrMedia[0].ratido
            }
            param.image = image
        } else {
            // `isSendNull` stays true only while no item has a local path; one newly picked image
            // forces the full album to be sent.
            val arrImg = arrayListOf<PostImage>()
            var isSendNull = true
            for (data in editArrMedia) {
                val image = PostImage()
                image.original = data.serverPath
                image.ratio = if (data.path.isNotEmpty()) {
                    FileKUtils.getImageRatio(File(data.path))
                } else {
                    data.ratido
                }
                arrImg.add(image)
                if (data.path.isNotEmpty()) {
                    isSendNull = false
                }
            }
            // The album is sent as null when the item count still equals the count loaded from the
            // server and every item is a server image with no local path, still in the loaded
            // order. For example, 3 loaded and 3 kept in place sends null; removing one makes 2
            // against 3, and dragging one to another place changes the order, so the full list is
            // sent.
            if (params.albumSize == editArrMedia.size && isSendNull &&
                editArrMedia.map { it.serverPath } == getCurrentAttach()?.album?.filterNotNull()?.map { it.imageUrl ?: "" }) {
                param.album = null
                return
            }
            param.album = arrImg
        }
    }

    /**
     * Every click from the media actions, check-in view and media list is handed to
     * `defaultDelayAction` wrapped in `DoingActionClick` with this fragment.
     */
    override fun doingActionClick(data: CallBackData?, action: ActionClick?) {
        defaultDelayAction(DoingActionClick(action, this, data))
    }

    /**
     * Handles callbacks from the local media picker. A single selection (video) replaces the whole
     * list. A multi selection (images) is appended, after clearing the list if it held a video or
     * audio. Both selection paths close the picker and then rebuild, prepare or upload through
     * `handleDoneSelect` in a coroutine.
     */
    private fun handleLocalMedia(data: CallBackData?, action: ActionClick?) {
        Log.d("FrgEditPost", "doingActionClick :: $action")
        when (action) {
            ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION,
            ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION -> {
                requireView().findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage).refreshGroup()
            }
            ActionClick.ON_CLICK_BACK -> {
                closeSelectMedia()
            }
            ActionClick.REQUEST_LOCAL_MEDIA_SINGLE_SELECT -> {
                editArrMedia.clear()
                editArrMedia.add((data?.data as LocalMediaData))
                updateMediaVideo()
                closeSelectMedia()
                lifecycleScope.launch {
                    handleDoneSelect()
                }
            }
            ActionClick.REQUEST_LOCAL_MEDIA_MAX -> {
                Toast.makeText(context, "Max Selected", Toast.LENGTH_SHORT).show()
            }
            ActionClick.REQUEST_LOCAL_MEDIA_DONE -> {
                // Example: a list holding one video, then 3 picked images, ends with just the 3
                // images. A list holding 2 images, then 3 picked, ends with 5 images.
                if (editArrMedia.size > 0 && (editArrMedia[0].type == FileType.VIDEO.value || editArrMedia[0].type == FileType.AUDIO.value)) {
                    editArrMedia.clear()
                }
                // Unchecked cast: the picker's done callback is expected to carry a mutable list
                // of `LocalMediaData`.
                val dataArr: MutableList<LocalMediaData> = data?.data as MutableList<LocalMediaData>
                editArrMedia.addAll(dataArr)
                updateMediaPhoto()
                closeSelectMedia()
                lifecycleScope.launch {
                    handleDoneSelect()
                }
            }
            ActionClick.ACTION_OPEN_CAMERA -> {
                // The picker is closed after the permission request is made; the captured file
                // comes back later through `handleDataFromCamera`.
                checkCameraPer()
                closeSelectMedia()
            }
            else -> {
            }
        }
    }

    /**
     * Re-colours the post button, then keeps the link preview in step with the text.
     */
    private fun handleEditTextValue(value: String) {
        updateCanPost()
        // Empty text or text without a link clears the link preview and, while no media is attached,
        // resets the media controls.
        if (value.isEmpty()) {
            if (editArrMedia.isEmpty()) updateNoneMedia()
            view?.findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview)?.resetUrlData()
            return
        }
        val links: List<String> = CommonUtils.extractLinks(value)
        if (links.isEmpty()) {
            if (editArrMedia.isEmpty()) updateNoneMedia()
            view?.findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview)?.resetUrlData()
        } else {
            // Only the first link in the text is used, and metadata is requested only when
            // `isWebUrlLink` accepts it; the response arrives as
            // `ENDPOINT_SERVER_GET_FETCHING_URL_METADA`.
            val link = links[0]
            if (AppConstants.isWebUrlLink(link)) {
                presenter.pPerformServerGetFetchingMetadataLink(FetchLinkRequest.FetchLinkParam(link))
            }
        }
    }

    /**
     * Removes one media item by the id sent in `value1`. The player of the holder at position 0 is
     * released first, since a video sits there. `value1` is parsed with `toLong`, so it must be
     * numeric. `updateListMedia` then rebuilds the list and, when it is empty, re-runs the text
     * check so a link preview can return.
     */
    internal fun handleRemoveMedia(data: CallBackData?) {
        val holder = requireView().findViewById<RecyclerView>(R.id.recEditMediaContent).findViewHolderForAdapterPosition(0)
        if (holder is ItemHolderEditPostMedia) {
            holder.releasePlayer()
        }

        data?.value1?.let { value ->
            val media = editArrMedia.firstOrNull {
                value.toLong() == it._id
            }

            if (media != null) {
                editArrMedia.remove(media)
                (requireView().findViewById<RecyclerView>(R.id.recEditMediaContent).adapter as? AdapterEditPostMedia)?.removeItem(media)
            }
        }
        updateListMedia()
    }

    /**
     * Called after every media change from the picker or camera. A video post is prepared locally
     * first; any other type goes straight to upload.
     */
    private suspend fun handleDoneSelect() {
        updateListMedia()
        if (getCurrentPostType() == KEY_EDIT_MEDIA_VIDEO) {
            createLocalVideoParam()
        } else startUploadFileToServer()
    }

    /**
     * Returns at once: the work runs in a separately launched coroutine on the lifecycle scope.
     * `runCatching` swallows failures from the thumbnail, duration, ratio or trim steps, so a
     * failure there leaves the remaining fields of item 0 unset without an error shown. The
     * trimmed copy goes to the cache directory under a name taken from the current time, and its
     * result is handed to `VideoTrimListener`.
     */
    private suspend fun createLocalVideoParam() {
        val videoPath = editArrMedia[0].path
        lifecycleScope.launch {
            context?.let { context ->
                runCatching {
                    //create image preview for video
                    val videoImage = async { loadVideoThumbnail(context, videoPath) }
                    editArrMedia[0].localThumbImage = videoImage.await()

                    //create video duration
                    editArrMedia[0].duration = VideoUtil.getVideoDuration(videoPath) / 1000

                    //create video aspect ratio
                    editArrMedia[0].ratido = VideoUtil.getVideoRatio(videoPath)

                    //create trim video
                    val dstPath = FileKUtils.getCacheDir(requireContext()) + "/${System.currentTimeMillis()}.mp4"
                    VideoUtil.getVideoReview(context, videoPath, dstPath, VideoTrimListener(this@FrgEditPost))
                }
            }

        }
    }

    /**
     * The post button uses the brand colour when `isCanPost` finds nothing blocking, and the
     * secondary text colour otherwise.
     */
    private fun updateCanPost() {
        if (isCanPost().isEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvCrePosMenuPost).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.branding_2_color
                )
            )
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvCrePosMenuPost).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.second_text_color
                )
            )
        }
    }

    /**
     * Returns the first reason posting is blocked, or "" when the post can be sent. With an event
     * selected the post needs media, and that media must not be audio. Without an event, text or
     * media is enough. Every media item must have reached `SUCCESS`. Example: two images, one
     * still `UPLOADING`, returns the upload-incomplete message.
     */
    private fun isCanPost(): String {
        val selectEvent = requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent).selectEvent

        if (selectEvent != null) {
            if (editArrMedia.size == 0) {
                return "${getString(R.string.lb_check_in_no_media)}"
            }
            if (editArrMedia[0].type == FileType.AUDIO.value) {
                return "${getString(R.string.lb_check_in_content_audio)}"
            }
        }

        val content = requireView().findViewById<EditText>(R.id.edPostComment).text.toString().trim()
        if (content.isEmpty() && editArrMedia.size <= 0) {
            return "${getString(R.string.lb_post_no_content)}"
        }

        if (editArrMedia.size > 0) {
            for (media in editArrMedia) {
                if (media.uploadStatus != UploadStatus.SUCCESS.value) {
                    return "${getString(R.string.lb_upload_incomplete)}"
                }
            }
        }

        return ""
    }

    /**
     * Fills the editor from the loaded detail. `setText` fires the text watcher, which can request
     * link metadata for the loaded text.
     */
    private fun refreshView(detailData: PostDetail?) {
        detailData?.let {
            updateCurrentData(KEY_EDIT_POST_ATTACH_DATA, it.attachment)
            params.postId = it.uuid
            requireView().findViewById<EditText>(R.id.edPostComment).setText(it.content)
            // `updateCheckIn` resets both mode selectors to position 0 and locks them; the loaded
            // modes set just below then replace the 0, but the selectors stay disabled.
            if (it.event != null) {
                val event = EventData()
                event.uuid = it.event?.uuid ?: ""
                event.title = it.event?.name ?: ""
                requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent).updateView(event)
                updateCheckIn()
            } else {
                requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent).updateView(null)
                updateUnCheckIn()
            }

            requireView().findViewById<ViewCreatePostAudience>(R.id.viewEditPostCommentMode).setSelectPosition(it.comment_mode)
            requireView().findViewById<ViewCreatePostViewMode>(R.id.viewEditPostViewMode).setSelectPosition(it.view_mode)
            if (it.attachment == null) {
                updateCurrentData(KEY_EDIT_POST_TYPE, KEY_EDIT_MEDIA_NONE)
            }

            it.attachment?.let { attach ->
                when (true) {
                    (attach.video != null) -> {
                        updateCurrentData(KEY_EDIT_POST_TYPE, KEY_EDIT_MEDIA_VIDEO)
                        // Server media gets no local path and starts at `SUCCESS`, so uploads skip
                        // it and `isCanPost` does not block on it.
                        editArrMedia.add(
                            LocalMediaData(
                                _id = System.currentTimeMillis(),
                                serverPath = attach.video?.video ?: "",
                                uploadStatus = UploadStatus.SUCCESS.value,
                                uploadThumbImage = attach.video?.videoThumbnail,
                                uploadPreviewVideo = attach.video?.preview,
                                type = FileType.VIDEO.value,
                                ratido = attach.video?.ratio ?: ""
                            )
                        )
                        updateListMedia()
                        updateMediaVideo()
                    }
                    (attach.album != null) -> {
                        updateCurrentData(KEY_EDIT_POST_TYPE, KEY_EDIT_MEDIA_PHOTO)
                        attach.album?.forEachIndexed { index, data ->
                            if (data != null) {
                                editArrMedia.add(
                                    LocalMediaData(
                                        _id = System.currentTimeMillis() + index,
                                        serverPath = data.imageUrl ?: "",
                                        uploadStatus = UploadStatus.SUCCESS.value,
                                        type = FileType.IMAGE.value,
                                        ratido = data.ratio ?: ""
                                    )
                                )
                            }
                        }
                        // `albumSize` counts null entries too, while only non-null entries enter
                        // the list. Example: an album of 3 with one null gives `albumSize` 3
                        // against 2 items, so `createImageParam` sends the full album instead of
                        // null.
                        params.albumSize = attach.album?.size ?: 0
                        updateListMedia()
                        updateMediaPhoto()

                    }
                    (attach.image != null) -> {
                        updateCurrentData(KEY_EDIT_POST_TYPE, KEY_EDIT_MEDIA_PHOTO)
                        editArrMedia.add(
                            LocalMediaData(
                                _id = System.currentTimeMillis(),
                                serverPath = attach.image?.imageUrl ?: "",
                                uploadStatus = UploadStatus.SUCCESS.value,
                                type = FileType.IMAGE.value,
                                ratido = attach.image?.ratio ?: ""
                            )
                        )
                        updateListMedia()
                        updateMediaPhoto()
                    }
                    (attach.audio != null) -> {
                        updateCurrentData(KEY_EDIT_POST_TYPE, KEY_EDIT_MEDIA_AUDIO)
                        // Playback of the loaded audio uses the server URL as its source.
                        pathRecord = attach.audio?.audio ?: ""
                        editArrMedia.add(
                            LocalMediaData(
                                _id = System.currentTimeMillis(),
                                serverPath = attach.audio?.audio ?: "",
                                uploadStatus = UploadStatus.SUCCESS.value,
                                type = FileType.AUDIO.value,
                                duration = attach.audio?.duration ?: 0L
                            )
                        )
                        updateMediaAudio()
                        // The state is forced to StatePlayingRecord, so updateRecordAudio advances
                        // it to StateStopPlayingRecord: the loaded audio waits to be played, and is
                        // neither recorded over nor uploaded again.
                        requireView().findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia).setAudioState(TypeRecordAudio.StatePlayingRecord)
                        updateRecordAudio()
                    }

                    (attach.link != null) -> {
                        // A loaded link shows only as a preview, and the post type is set to link
                        // again by `updateNoneMediaWithLink`.
                        updateCurrentData(KEY_EDIT_POST_TYPE, KEY_EDIT_MEDIA_LINK)
                        attach.link?.let {
                            val metaDataLink = MetaDataLink(
                                title = it.title,
                                url = it.url,
                                image = it.image,
                                description = it.description
                            )
                            requireView().findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview).bindData(metaDataLink)
                            updateNoneMediaWithLink()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Image mode: only image actions stay enabled, the link preview is hidden and the event picker
     * is enabled. If an event is already selected, the check-in locks are applied again.
     */
    private fun updateMediaPhoto() {
        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.setEnableVideo(false)
        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.setEnableAudio(false)
        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.setEnableImage(true)
        view?.findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview)?.toGone()
        view?.findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent)?.enableSelect()
        if (requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent).selectEvent != null) {
            updateCheckIn()
        }
    }

    /**
     * Video mode disables every media action, so nothing can be added next to the single video;
     * the event picker follows the same rules as image mode.
     */
    private fun updateMediaVideo() {
        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.disEnableAll()
        view?.findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview)?.toGone()
        view?.findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent)?.enableSelect()
        if (requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent).selectEvent != null) {
            updateCheckIn()
        }
    }

    /**
     * Returns the controls to the no-media state: every media action, the event picker and both
     * mode selectors are enabled, and the list and link preview are hidden. A selected event still
     * re-applies the check-in locks.
     */
    internal fun updateNoneMedia() {

        view?.findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent)?.enableSelect()
        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.enableAll()
        view?.findViewById<ViewCreatePostAudience>(R.id.viewEditPostCommentMode)?.enableView()
        view?.findViewById<ViewCreatePostViewMode>(R.id.viewEditPostViewMode)?.enableView()
        view?.findViewById<RecyclerView>(R.id.recEditMediaContent)?.toGone()
        view?.findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview)?.toGone()
        if ((requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent).selectEvent) != null) {
            updateCheckIn()
        }

    }

    /**
     * Link mode records the post type and disables the event picker, while leaving every media
     * action enabled.
     */
    private fun updateNoneMediaWithLink() {
        updateCurrentData(KEY_EDIT_POST_TYPE, KEY_EDIT_MEDIA_LINK)
        view?.findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent)?.disableSelect()
        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.enableAll()
        view?.findViewById<RecyclerView>(R.id.recEditMediaContent)?.toGone()
        view?.findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview)?.toVisible()

    }

    /**
     * Audio mode shows the recorder controls and disables the event picker, which matches
     * `isCanPost` refusing audio with an event.
     */
    private fun updateMediaAudio() {
        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.showAudioView()
        requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent).disableSelect()
        view?.findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview)?.toGone()
    }

    /**
     * A checked-in post cannot carry audio and uses the first comment and view mode, so both
     * selectors are forced to position 0 and locked.
     */
    internal fun updateCheckIn() {
        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.setEnableAudio(false)
        requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewEditPostCheckInEvent).disableSelect()

        view?.findViewById<ViewCreatePostAudience>(R.id.viewEditPostCommentMode)?.setSelectPosition(0)
        view?.findViewById<ViewCreatePostAudience>(R.id.viewEditPostCommentMode)?.disableView()

        view?.findViewById<ViewCreatePostViewMode>(R.id.viewEditPostViewMode)?.setSelectPosition(0)
        view?.findViewById<ViewCreatePostViewMode>(R.id.viewEditPostViewMode)?.disableView()
    }

    /**
     * Undoes the check-in locks without restoring any earlier mode selection.
     */
    internal fun updateUnCheckIn() {
        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.setEnableAudio(true)

        view?.findViewById<ViewCreatePostAudience>(R.id.viewEditPostCommentMode)?.enableView()

        view?.findViewById<ViewCreatePostViewMode>(R.id.viewEditPostViewMode)?.enableView()
    }

    /**
     * Rebuilds the media grid from scratch on each call with a new adapter. One item uses one
     * column; two or more use two columns and get drag-to-reorder through `ItemMoveCallback`. An
     * empty list hides the grid and re-runs the text check so a link preview can appear.
     */
    private fun updateListMedia() {
        if (editArrMedia.size <= 0) {
            view?.findViewById<RecyclerView>(R.id.recEditMediaContent)?.toGone()
            handleEditTextValue(requireView().findViewById<EditText>(R.id.edPostComment).text.toString())
        } else {
            if (requireView().findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview).visibility == View.VISIBLE) {
                requireView().findViewById<ViewCreatePostUrlReview>(R.id.viewEditPostUrlReview).toGone()
            }

            view?.findViewById<RecyclerView>(R.id.recEditMediaContent)?.toVisible()
            val spanCount = if (editArrMedia.size > 1) 2 else 1
            view?.findViewById<RecyclerView>(R.id.recEditMediaContent)?.apply {
                // The recycled view pool and item animator are reset before a new layout manager
                // and adapter are attached.
                setRecycledViewPool(recycledViewPool)
                itemAnimator = null
                layoutManager = GridLayoutManager(context, spanCount)

                adapter = AdapterEditPostMedia(
                    editArrMedia
                ) { view, data, action ->
                    doingActionClick(data, action)
                }
            }

            if (spanCount == 2) {
                var callback: ItemMoveCallback.ItemTouchHelperContract =
                    requireView().findViewById<RecyclerView>(R.id.recEditMediaContent).adapter as AdapterEditPostMedia
                val touchHelper = ItemTouchHelper(ItemMoveCallback(callback))
                this.touchHelper = touchHelper
                touchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recEditMediaContent))
            }
        }
    }

    /**
     * Opens the multi-select image picker with the camera tile. The selection limit is what
     * remains of `MAX_SELECT`. Example: 3 images already in the list allow 7 more.
     */
    internal fun openSelectImageLocal() {
        hideBottom()
        requireView().findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage).slideUpVisible(requireView().findViewById<ConstraintLayout>(R.id.vEditContainer),
            ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION
        ) { _, data, action ->
            handleLocalMedia(data, action)
        }
        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)?.setSingle(false)
        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)?.setShowCamera(true)
        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)?.setLimitSelect(MAX_SELECT - editArrMedia.size)
        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)
            ?.setSelectType(ConstantsValue.MediaSelectType.IMAGE)
        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)
            ?.initMediaLocalView(lifecycleScope) { _, data, action ->
                handleLocalMedia(data, action)
            }

    }

    /**
     * Opens the picker in single-select video mode; the chosen video arrives as
     * `REQUEST_LOCAL_MEDIA_SINGLE_SELECT` and replaces the whole list.
     */
    internal fun openSelectVideoLocal() {
        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)
            ?.slideUpVisible(requireView().findViewById<ConstraintLayout>(R.id.vEditContainer),
                ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION
            ) { _, data, action ->
                handleLocalMedia(data, action)
            }

        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)?.setSingle(true)
        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)
            ?.setSelectType(ConstantsValue.MediaSelectType.VIDEO)
        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)
            ?.initMediaLocalView(lifecycleScope) { _, data, action ->
                handleLocalMedia(data, action)
            }

    }

    /**
     * Clears the picker's selection state before sliding it away, so the next opening starts
     * empty.
     */
    private fun closeSelectMedia() {
        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)?.resetAll()
        view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vEditPostImage)
            ?.slideUpInVisible(requireView().findViewById<ConstraintLayout>(R.id.vEditContainer))
    }

    /**
     * Shows the blocking reason as a toast, or builds and submits the param through the
     * delayed-action helper.
     */
    private fun actionEditPost() {
        if (isCanPost().isEmpty()) {
            defaultDelayAction {
                createPostParam()
            }
        } else {
            Toast.makeText(context, isCanPost(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Moves the recorder view to its next state first, then acts on the state it lands in. A start
     * begins recording. A stop turns the recording into the only media item and uploads it.
     * Playing starts `MediaPlayer` on `pathRecord`. Stopping playback drops the player.
     */
    private fun updateRecordAudio() {
        view?.findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia)?.let {
            it.changeStateRecord()
            when (it.getCurrentState()) {
                TypeRecordAudio.StateStartRecord -> startRecordAudio()
                TypeRecordAudio.StateStopRecord -> {
                    // The duration comes from the player when one exists and reports more than 0;
                    // otherwise it comes from the view's own recording time. A remaining -1 is
                    // stored as 0.
                    var duration = mediaPlayer?.duration?.toLong() ?: -1
                    if (duration <= 0) {
                        duration = requireView().findViewById<ViewCreatePostMediaAction>(R.id.viewEditPostMedia).getRecordDuration().toLong()
                    }
                    editArrMedia.clear()
                    editArrMedia.add(
                        LocalMediaData(
                            _id = System.currentTimeMillis(),
                            path = pathRecord,
                            type = ConstantsValue.FileType.AUDIO.value,
                            duration = if (duration == -1L) 0 else duration
                        )
                    )
                    // Stops the recorder before the upload starts; this also runs
                    // `updateNoneMedia`, which resets the media controls.
                    cancelProcessRecordAudio()
                    startUploadFileToServer()
                }
                TypeRecordAudio.StatePlayingRecord -> {
                    // `MediaPlayer.create` returns null when the source cannot be opened, so the
                    // following calls are safe-calls. On completion only the view's state
                    // advances; the player is not reset here.
                    mediaPlayer = MediaPlayer.create(it.context, Uri.parse(pathRecord))
                    mediaPlayer?.start()
                    mediaPlayer?.setOnCompletionListener { _ ->
                        it.changeStateRecord()
                    }
                }
                TypeRecordAudio.StateStopPlayingRecord -> {
                    resetMediaPlayer()
                }
                else -> {
                }
            }
        }
    }

    /**
     * After the permissions are granted, records into a new wav file named by a UUID in the
     * activity's external cache dir. Any running recorder is stopped first, and the post type is
     * set to audio when recording starts. Declines are logged; a permanent denial opens the
     * settings dialog.
     */
    private fun startRecordAudio() {
        askPermission(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            val pathAudio = "${activity?.externalCacheDir?.absolutePath}/${CommonUtils.getUUID()}.wav"
            pathRecord = pathAudio
            Log.d("SERVICE", "displayDialogRecordAudio $pathAudio")
            if (waveRecorder != null) cancelProcessRecordAudio()
            waveRecorder = WaveRecorder(pathAudio)
            if (!isRecording) {
                updateCurrentData(KEY_EDIT_POST_TYPE, KEY_EDIT_MEDIA_AUDIO)
                isRecording = true
                waveRecorder?.startRecording()
            }
        }
            .onDeclined { e ->
                StartRecordAudioPermissionLogger(e)
            }
            .runtimePermission
            .onForeverDenied { result ->
                Log.v(TAG, "RECORD_AUDIO onForeverDenied $result")
                vOnOpenSettingDialog(result)
            }
    }

    /**
     * Stops and drops the recorder and clears the recording flag, after returning the controls to
     * the no-media state.
     */
    internal fun cancelProcessRecordAudio() {
        updateNoneMedia()
        waveRecorder?.stopRecording()
        isRecording = false
        waveRecorder = null
    }

    /**
     * Re-creates the video player of the first list holder, but only when that holder has a video
     * URL.
     */
    private fun resetVideo() {
        view?.findViewById<RecyclerView>(R.id.recEditMediaContent)?.let {
            val holder = it.findViewHolderForAdapterPosition(0)
            if (holder is ItemHolderEditPostMedia) {
                if (holder.videoUrl.isNotEmpty()) {
                    holder.initializePlayer()
                }
            }
        }
    }

    /**
     * Stops and releases the video player of the first list holder when it holds a video; `onStop`
     * calls this.
     */
    private fun releaseVideo() {
        view?.findViewById<RecyclerView>(R.id.recEditMediaContent)?.let {
            val holder = it.findViewHolderForAdapterPosition(0)
            if (holder is ItemHolderEditPostMedia) {
                if (holder.videoUrl.isNotEmpty()) {
                    holder.stopPlayer()
                    holder.releasePlayer()
                }
            }
        }
    }

    /**
     * Stops playback and drops the reference; the next play creates a new player.
     */
    private fun resetMediaPlayer() {
        mediaPlayer?.stop()
        mediaPlayer = null
    }


    /**
     * Takes in the file captured by the camera flow, chosen by the global `currentTypeUpload`. A
     * photo is appended after clearing any video or audio, and a video replaces the list. The new
     * item starts as `UPLOADING`, which blocks posting until its upload result arrives.
     * `handleDoneSelect` runs for every type, including ones that changed nothing.
     */
    fun handleDataFromCamera() {
        Log.d("FrgEditPost", "handleDataFromCamera ${AppConstants.currentTypeUpload}")
        when (AppConstants.currentTypeUpload) {
            TypeUploadApi.EDIT_POST_HAS_PHOTO,
            TypeUploadApi.EDIT_POST_PHOTO_ONLY -> {
                updateCurrentData(KEY_EDIT_POST_TYPE, KEY_EDIT_MEDIA_PHOTO)
                if (editArrMedia.size > 0 && (editArrMedia[0].type == FileType.VIDEO.value || editArrMedia[0].type == FileType.AUDIO.value)) {
                    editArrMedia.clear()
                }
                editArrMedia.add(
                    LocalMediaData(
                        _id = System.currentTimeMillis(),
                        path = AppConstants.filePhotoUpload?.data?.images?.local ?: "",
                        type = ConstantsValue.FileType.IMAGE.value,
                        uploadStatus = UploadStatus.UPLOADING.value
                    )
                )
                updateMediaPhoto()
            }
            TypeUploadApi.EDIT_POST_HAS_VIDEO,
            TypeUploadApi.EDIT_POST_VIDEO_ONLY -> {
                updateCurrentData(KEY_EDIT_POST_TYPE, KEY_EDIT_MEDIA_VIDEO)
                editArrMedia.clear()
                editArrMedia.add(
                    LocalMediaData(
                        _id = System.currentTimeMillis(),
                        path = AppConstants.fileVideoUpload?.data?.local ?: "",
                        type = ConstantsValue.FileType.VIDEO.value,
                        uploadStatus = UploadStatus.UPLOADING.value
                    )
                )
                updateMediaVideo()
            }
            else -> {
            }
        }
        lifecycleScope.launch {
            handleDoneSelect()
        }
    }


    /**
     * Requests storage permissions and hands the granted case to `FilePermissionHandler` with the
     * requested action; declines are logged and a permanent denial opens the settings dialog.
     */
    internal fun checkFilePermission(action: ActionClick?) {
        askPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            acceptedblock = FilePermissionHandler(action, this)
        )

            .onDeclined { e ->
                FilePermissionDeclinedLogger(e)
            }
            .runtimePermission
            .onForeverDenied { result ->
                Log.v(TAG, "onForeverDenied $result")
                vOnOpenSettingDialog(result)
            }
    }

    /**
     * Camera access is always requested, and audio recording is added for video posts. Once
     * granted, a photo or video post records the matching edit upload type for
     * `handleDataFromCamera` to read; other post types leave the global unchanged before the
     * camera screen opens.
     */
    private fun checkCameraPer() {
        val permissionRequired: MutableList<String> = mutableListOf(
            Manifest.permission.CAMERA,
        )
        if (getCurrentPostType() == KEY_EDIT_MEDIA_VIDEO) permissionRequired.add(Manifest.permission.RECORD_AUDIO)
        askPermission(*permissionRequired.toTypedArray()) {
            when (getCurrentPostType()) {
                KEY_EDIT_MEDIA_PHOTO -> AppConstants.updateCurrentTypeUpload(TypeUploadApi.EDIT_POST_PHOTO_ONLY)
                KEY_EDIT_MEDIA_VIDEO -> AppConstants.updateCurrentTypeUpload(TypeUploadApi.EDIT_POST_VIDEO_ONLY)
            }
            validMainActivity(OpenCameraForNewPost)
        }
            .onDeclined { e ->
                CameraPermissionDeclinedLogger(e)
            }
            .runtimePermission
            .onForeverDenied { result ->
                Log.v(TAG, "onForeverDenied $result")
                vOnOpenSettingDialog(result)
            }
    }

    /**
     * Once recording and storage permissions are granted, shows the recorder controls and moves
     * the recorder to its next state.
     */
    internal fun checkAudioPermission() {
        askPermission(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            updateMediaAudio()
            updateRecordAudio()
        }
            .onDeclined { e ->
                AudioPermissionLogger(e)
            }
            .runtimePermission
            .onForeverDenied { result ->
                Log.v(TAG, "RECORD_AUDIO onForeverDenied $result")
                vOnOpenSettingDialog(result)
            }
    }

    /**
     * Clears the working list and resets the global upload type and the photo and video files,
     * which are shared with the camera flow.
     */
    private fun resetAll() {
        editArrMedia.clear()
        AppConstants.updateCurrentTypeUpload(TypeUploadApi.NEW_POST_NONE_MEDIA)
        AppConstants.updateFilePhotoUpload(null)
        AppConstants.updateFileVideoUpload(null)
    }

    /**
     * Keys are prefixed with the tag so their stored values stay apart from other screens' keys.
     * The media type codes are only compared with each other in `when` branches and are all
     * distinct.
     */
    companion object {
        const val TAG = "FrgEditPost"
        /**
         * Upper bound on images in one post, used to compute the picker's remaining selection
         * limit.
         */
        private const val MAX_SELECT = 10
        private val KEY_EDIT_POST_ID = "${TAG}" + "_" + "KEY_EDIT_POST_ID"
        internal val KEY_EDIT_POST_TYPE = "${TAG}" + "_" + "KEY_EDIT_POST_TYPE"
        const val KEY_EDIT_MEDIA_PHOTO: Int = 769
        const val KEY_EDIT_MEDIA_VIDEO: Int = 770
        const val KEY_EDIT_MEDIA_AUDIO: Int = 771
        const val KEY_EDIT_MEDIA_LINK: Int = 772
        const val KEY_EDIT_MEDIA_NONE: Int = 773
        private val KEY_EDIT_POST_ATTACH_DATA = "${TAG}" + "_" + "KEY_EDIT_POST_ATTACH_DATA"
        fun newInstance(): FrgEditPost {
            return FrgEditPost()
        }
    }
}
