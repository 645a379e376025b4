/*
 * Builds a new post from typed text, picked or captured media, a recorded audio clip, a link
 * preview and an optional event check-in, then submits it through the injected presenter. Setup
 * runs initView, then initValue, which reads media handed over in AppConstants, then
 * handleDoneSelect, which renders the list and starts uploads. A video first goes through
 * createLocalVideoParam for its thumbnail and preview. Upload results come back in
 * vUploadFileSuccess and update each LocalMediaData's status and server path. createPostMedia and
 * the KEY_CREATE_POST_TYPE value are the shared state that decide which tools are enabled, whether
 * posting is allowed and which parameter block createPostParam fills.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view

import android.Manifest
import android.content.Context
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
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.services.video_edit.interfaces.OnTrimVideoListener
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
import app.deli.com.snapble.ui.main.fr_create_post.adapter.AdapterCreatePostMedia
import app.deli.com.snapble.ui.main.fr_create_post.custom.ItemMoveCallback
import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import app.deli.com.snapble.ui.main.fr_create_post.param.PostAudio
import app.deli.com.snapble.ui.main.fr_create_post.param.PostImage
import app.deli.com.snapble.ui.main.fr_create_post.param.PostLink
import app.deli.com.snapble.ui.main.fr_create_post.param.PostVideo
import app.deli.com.snapble.ui.main.fr_create_post.presenter.CreatePostPresenter
import app.deli.com.snapble.ui.main.fr_create_post.view_holder.ItemHolderMedia
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLink
import app.deli.com.snapble.ui.main_chat.chat_manager.param.FetchLinkRequest
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.LockableNestedScrollView
import app.deli.com.snapble.util.VideoUtil
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.github.squti.androidwaverecorder.WaveRecorder
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Acts as the view side of CreatePostPresenter: requests go out through presenter methods and
 * results return through the ICreatePostView callbacks vUploadFileSuccess, vRefreshApiResponse,
 * vRefreshPagination and vRefreshListData.
 */
class CreatePostNewDesignFragment : CoreFragment(), ICreatePostView {
    /**
     * Attached in initPresenter and detached in removePresenter, so presenter calls and their
     * callbacks belong between those two.
     */
    @Inject
    lateinit var presenter: CreatePostPresenter<ICreatePostView, ICreatePostInteractor>

    /**
     * Assigned only in updateListMedia, and only when the list shows two columns, so reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var touchHelper: ItemTouchHelper // touch move
    /**
     * Marks the picker overlay inside vCreatePostContainer. Both open methods remove any view
     * carrying this tag before adding a new one, so at most one picker is attached, and
     * closeSelectMedia finds it by the same tag.
     */
    private val LOCAL_MEDIA_TAG = "${TAG}_LOCAL_MEDIA_TAG"
    /**
     * Guards startRecording so a recorder is not started twice; cancelProcessRecordAudio sets it
     * back to false.
     */
    private var isRecording = false
    /**
     * Non-null only while a recording session is live; cancelProcessRecordAudio stops it and drops
     * the reference.
     */
    private var waveRecorder: WaveRecorder? = null
    /**
     * Path of the latest WAV file. It is empty until startRecordAudio runs, and it is reused both
     * for playback and as the audio item's path when recording stops.
     */
    private var pathRecord = ""
    /**
     * Plays back the recorded clip. At stop time its duration, when positive, is preferred over
     * the view's record timer.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Media chosen for the post, in display order. AdapterCreatePostMedia gets this same list
     * object, and the type of element 0 decides the video and audio handling in upload, posting
     * and reselection.
     */
    val createPostMedia = mutableListOf<LocalMediaData>()

    /**
     * Reads the value stored by updateCurrentData under KEY_CREATE_POST_TYPE and falls back to
     * KEY_MEDIA_NONE when nothing is stored or the stored value is not an Int.
     */
    private val currentPostType: Int
        get() = getCurrentLocalData(KEY_CREATE_POST_TYPE) as? Int ?: KEY_MEDIA_NONE

    override fun getInflateView(): Int = R.layout.view_create_post_new

    override fun getTagFragment(): String = TAG

    /**
     * Only applies a preselected event here; text watching, view wiring and media restore happen
     * in initListener.
     */
    override fun initData() {
        initEvent()
    }

    /**
     * Loads the first page of active events. The list comes back through vRefreshListData into the
     * check-in view, and paging info comes back through vRefreshPagination.
     */
    override suspend fun initApi() {
        presenter.pGetListActiveEventWithPage(
            AvailableEventRequest.AvailableEventParam(
                page = 1
            )
        )
    }


    /**
     * Every edit of the comment field recolors the Post button and may trigger a link-metadata
     * fetch through handleEditTextValue.
     */
    override fun initListener() {
        requireView().findViewById<EditText?>(R.id.edPostComment)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    handleEditTextValue(s.toString())
                }
            }
        )

        // The order matters: click listeners are wired first, then initValue fills createPostMedia
        // from the AppConstants handover, then handleDoneSelect renders that list and starts its
        // uploads.
        initView()
        initValue()
        lifecycleScope.launch {
            handleDoneSelect()
        }
    }

    /**
     * Stops audio playback and releases the first list cell's video player, so nothing keeps
     * playing while the screen is not visible.
     */
    override fun onStop() {
        resetMediaPlayer()
        releaseVideo()
        super.onStop()
    }

    override fun onDestroy() {
        // Stops any recording still in progress so the recorder does not outlive the fragment.
        cancelProcessRecordAudio()
        super.onDestroy()
    }

    override fun refreshLayout() {

    }

    /**
     * Hides the keyboard before the presenter detaches.
     */
    override fun removePresenter() {
        vHideKeyboard()
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initMenuTop() {

    }

    override fun initShrinkClick() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        Log.d(TAG, "onHiddenChanged $hidden")
    }

    /**
     * --------------------------------------------------------------------------------------------
     * init function
     * --------------------------------------------------------------------------------------------
     */


    private fun initEvent() {
        // An event already chosen elsewhere is shown in the check-in view, and updateCheckIn then
        // applies the check-in restrictions.
        AppConstants.selectedEvent?.let {
            this.requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewCreatePostCheckInEvent).updateView(it)
            updateCheckIn()
        }
    }

    /**
     * Clears the local list and every AppConstants handover value so the next post screen starts
     * empty. The Cancel button calls it before navigating back.
     */
    private fun resetAll() {
        this.createPostMedia.clear()
        AppConstants.updateSelectedEvent(null)
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_NONE_MEDIA)
        AppConstants.updateFilePhotoUpload(null)
        AppConstants.updateFileVideoUpload(null)
    }

    /**
     * Turns the global upload type into the local post type and, for photo or video, adds one item
     * whose upload starts later in handleDoneSelect.
     */
    private fun initValue() {
        Log.d(TAG, "initValue")
        when (AppConstants.currentTypeUpload) {
            AppConstants.TypeUploadApi.NEW_POST_NONE_MEDIA -> {
                updateCurrentData(KEY_CREATE_POST_TYPE, KEY_MEDIA_NONE)
                // For a text-only handover, any saved text is restored into the comment field.
                AppConstants.currentContentPost?.let {
                    this.requireView().findViewById<EditText?>(R.id.edPostComment)?.setText(it)
                }
                updateNoneMedia()
            }

            AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO -> {
                AppConstants.filePhotoUpload?.let {
                    updateCurrentData(KEY_CREATE_POST_TYPE, KEY_MEDIA_PHOTO)
                    // Starts the photo as UPLOADING. A missing local path becomes an empty string,
                    // and startUploadFileToServer skips items with an empty path.
                    this.createPostMedia.add(
                        LocalMediaData(
                            _id = System.currentTimeMillis(),
                            path = it.data?.images?.local ?: "",
                            uploadStatus = ConstantsValue.UploadStatus.UPLOADING.value,
                            type = ConstantsValue.FileType.IMAGE.value
                        )
                    )
                    updateMediaPhoto()
                }
                // The handover file is cleared whether or not it was present, so running this
                // again does not add the same photo twice.
                AppConstants.updateFilePhotoUpload(null)
            }

            AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO -> {
                AppConstants.fileVideoUpload?.let {
                    updateCurrentData(KEY_CREATE_POST_TYPE, KEY_MEDIA_VIDEO)
                    // limit video size
                    val uploadStatus = if (FileKUtils.isLimitSize(File(it.data?.local ?: ""))) {
                        ConstantsValue.UploadStatus.LIMIT_SIZE.value
                    } else ConstantsValue.UploadStatus.UPLOADING.value

                    this.createPostMedia.add(
                        LocalMediaData(
                            _id = System.currentTimeMillis(),
                            path = it.data?.local ?: "",
                            uploadStatus = uploadStatus,
                            type = ConstantsValue.FileType.VIDEO.value
                        )
                    )
                    updateMediaVideo()
                }
                // Clears the video handover for the same reason as the photo branch.
                AppConstants.updateFileVideoUpload(null)
            }

            // Audio mode only switches the tools; no item exists until a recording is stopped in
            // updateRecordAudio.
            AppConstants.TypeUploadApi.NEW_POST_AUDIO_RECORD_MEDIA -> {
                updateCurrentData(KEY_CREATE_POST_TYPE, KEY_MEDIA_AUDIO)
                updateMediaAudio()
            }

            else -> {

            }
        }
    }

    private fun initView() {
        Log.d(TAG, "initView")
        val contentEd =
            this.requireView().findViewById<EditText>(R.id.edPostComment)
        val nestedScroll =
            this.requireView().findViewById<LockableNestedScrollView>(R.id.nestedScroll)
        scrollEditText(contentEd, nestedScroll)
        // Cancel wipes the list and the global handover state before going back, so nothing leaks
        // into the next post.
        this.requireView().findViewById<AppCompatTextView?>(R.id.tvCrePosMenuCancel)?.setOnClickListener {
            this.resetAll()
            this.vOnClickedBack()
        }
        this.requireView().findViewById<AppCompatTextView?>(R.id.tvCrePosMenuPost)?.setOnClickListener {
            this.createPost()
        }
        // The media tool bar and the check-in view both route their actions through
        // doingActionClick.
        this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)?.setListener { _, d, a ->
            doingActionClick(d, a)
        }
        this.requireView()
            .findViewById<ViewCreatePostCheckInEvent>(R.id.viewCreatePostCheckInEvent)
            .outListener = { _, d, a ->
                doingActionClick(d, a)
            }
    }

    /**
     * Re-applies the tool state for the current post type. handleRemoveMedia calls it after
     * updateListMedia may have reset the type to none.
     */
    private fun updateStateMediaTools() {
        when (currentPostType) {
            KEY_MEDIA_NONE -> {
                updateNoneMedia()
            }

            KEY_MEDIA_PHOTO -> {
                updateMediaPhoto()
            }

            KEY_MEDIA_VIDEO -> {
                updateMediaVideo()
            }

            KEY_MEDIA_AUDIO -> {
                updateMediaAudio()
            }
        }
    }


    /**
     * In photo mode only more images can be added, and the link preview is hidden because a post
     * carrying media sends no link block (see createPostParam).
     */
    private fun updateMediaPhoto() {
        this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)
            ?.setEnableVideo(false)

        this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)
            ?.setEnableAudio(false)

        this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)
            ?.setEnableImage(true)

        this.requireView().findViewById<ViewCreatePostUrlReview?>(R.id.viewCreatePostUrlReview)
            ?.toGone()
        this.requireView()
            .findViewById<ViewCreatePostCheckInEvent?>(R.id.viewCreatePostCheckInEvent)
            ?.enableSelect()
    }

    /**
     * A video post holds exactly one item, so every media tool is disabled.
     */
    private fun updateMediaVideo() {
        this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)
            ?.disEnableAll()
        this.requireView().findViewById<ViewCreatePostUrlReview?>(R.id.viewCreatePostUrlReview)
            ?.toGone()
        this.requireView()
            .findViewById<ViewCreatePostCheckInEvent?>(R.id.viewCreatePostCheckInEvent)
            ?.enableSelect()
    }

    /**
     * Re-enables all tools and the audience and comment selectors. If an event is still selected,
     * updateCheckIn runs afterwards so those selectors end up locked again.
     */
    fun updateNoneMedia() {
        this.requireView()
            .findViewById<ViewCreatePostCheckInEvent?>(R.id.viewCreatePostCheckInEvent)
            ?.enableSelect()
        this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)
            ?.enableAll()
        this.requireView().findViewById<ViewCreatePostAudience?>(R.id.viewCreatePostViewMode)
            ?.enableView()
        this.requireView().findViewById<ViewCreatePostViewMode?>(R.id.viewCreatePostCommentMode)
            ?.enableView()
        if (this.requireView()
                .findViewById<ViewCreatePostCheckInEvent?>(R.id.viewCreatePostCheckInEvent)
                ?.selectEvent != null
        ) {
            updateCheckIn()
        }
    }

    /**
     * A check-in forces audience and comment mode to position 0 and locks them, and it turns off
     * audio; isCanPost also rejects an audio item while an event is selected.
     */
    fun updateCheckIn() {
        this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)
            ?.setEnableAudio(false)
        this.requireView().findViewById<ViewCreatePostAudience?>(R.id.viewCreatePostViewMode)
            ?.setSelectPosition(0)
        this.requireView().findViewById<ViewCreatePostAudience?>(R.id.viewCreatePostViewMode)
            ?.disableView()
        this.requireView().findViewById<ViewCreatePostViewMode?>(R.id.viewCreatePostCommentMode)
            ?.setSelectPosition(0)
        this.requireView().findViewById<ViewCreatePostViewMode?>(R.id.viewCreatePostCommentMode)
            ?.disableView()
    }

    /**
     * Reverses updateCheckIn by enabling audio and both mode selectors again.
     */
    fun updateUnCheckIn() {
        this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)
            ?.setEnableAudio(true)
        this.requireView().findViewById<ViewCreatePostAudience?>(R.id.viewCreatePostViewMode)
            ?.enableView()
        this.requireView().findViewById<ViewCreatePostViewMode?>(R.id.viewCreatePostCommentMode)
            ?.enableView()
    }

    /**
     * A link preview with no media hides the media list and shows the preview card, which
     * createLinkParam later reads.
     */
    private fun updateNoneMediaWithLink() {
        this.requireView()
            .findViewById<ViewCreatePostCheckInEvent?>(R.id.viewCreatePostCheckInEvent)
            ?.enableSelect()
        this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)
            ?.enableAll()
        this.requireView().findViewById<RecyclerView?>(R.id.recCreatePostMediaContent)?.toGone()
        this.requireView().findViewById<ViewCreatePostUrlReview?>(R.id.viewCreatePostUrlReview)
            ?.toVisible()
    }

    /**
     * Sets the post type itself because checkAudioPermission calls it directly. It locks the event
     * selection, matching isCanPost, which refuses audio with a check-in.
     */
    private fun updateMediaAudio() {
        updateCurrentData(KEY_CREATE_POST_TYPE, KEY_MEDIA_AUDIO)
        this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)
            ?.showAudioView()
        this.requireView()
            .findViewById<ViewCreatePostCheckInEvent?>(R.id.viewCreatePostCheckInEvent)
            ?.disableSelect()
        this.requireView().findViewById<ViewCreatePostUrlReview?>(R.id.viewCreatePostUrlReview)
            ?.toGone()
    }

    /**
     * Only recolors the Post button, using the same rule as createPost: an empty isCanPost message
     * means postable.
     */
    private fun updateCanPost() {
        if (isCanPost().isEmpty()) {
            this.requireView().findViewById<AppCompatTextView>(R.id.tvCrePosMenuPost)
                .setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.branding_2_color
                    )
                )
        } else {
            this.requireView().findViewById<AppCompatTextView>(R.id.tvCrePosMenuPost)
                .setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.second_text_color
                    )
                )
        }
    }

    /**
     * Rebuilds the media grid from createPostMedia. An empty list resets the type to none and
     * re-runs the text check, so a link in the text can bring back its preview.
     */
    private fun updateListMedia() {
        if (this.createPostMedia.size <= 0) {
            updateCurrentData(KEY_CREATE_POST_TYPE, KEY_MEDIA_NONE)
            this.requireView().findViewById<RecyclerView?>(R.id.recCreatePostMediaContent)?.toGone()
            updateNoneMedia()
            // Re-running the text handling here lets a URL already typed in the field fetch or
            // show a preview now that no media blocks it.
            handleEditTextValue(
                this.requireView().findViewById<EditText>(R.id.edPostComment).text.toString()
            )
            return
        } else {
            // Media and a link preview are never shown together, so the preview card is hidden
            // once any item exists.
            this.requireView().findViewById<ViewCreatePostUrlReview?>(R.id.viewCreatePostUrlReview)
                ?.let {
                    if (it.visibility == View.VISIBLE) {
                        it.toGone()
                    }
                }
            this.requireView().findViewById<RecyclerView?>(R.id.recCreatePostMediaContent)?.toVisible()
        }

        // Column count for the grid: one item fills the width; two or more use two columns. For
        // example, 3 photos give size 2 and a single video gives size 1.
        val size = if (this.createPostMedia.size > 1) {
            2
        } else {
            1
        }

        this.requireView().findViewById<RecyclerView?>(R.id.recCreatePostMediaContent)
            ?.apply {
                val viewPool = recycledViewPool
                setRecycledViewPool(viewPool)
                layoutManager = GridLayoutManager(context, size, RecyclerView.VERTICAL, false)
                // A new adapter is created on each call over the same list object, so changes made
                // to createPostMedia before this call appear in the grid.
                adapter = AdapterCreatePostMedia(this@CreatePostNewDesignFragment.createPostMedia) { _, d, a ->
                        doingActionClick(d, a)
                    }

                // Drag-to-reorder is attached only in the two-column layout. Reordering through
                // ItemMoveCallback changes the order later used for the album in createImageParam,
                // provided the adapter moves items in this shared list.
                if (size == 2) {
                    val adapter =
                        requireView().findViewById<RecyclerView>(R.id.recCreatePostMediaContent).adapter as AdapterCreatePostMedia
                    val callback = ItemMoveCallback(adapter)
                    touchHelper = ItemTouchHelper(callback)
                    touchHelper.attachToRecyclerView(this)
                }
            }


    }

    /**
     * changeStateRecord advances the view's record state machine first; the branch then acts on
     * the new state, so one tap moves start, stop, play and stop-play forward.
     */
    private fun updateRecordAudio() {
        val mediaTool =
            this.requireView().findViewById<ViewCreatePostMediaAction?>(R.id.viewCreatePostMedia)
        mediaTool?.apply {
            this.changeStateRecord()
            when (this.getCurrentState()) {
                TypeRecordAudio.StateStartRecord -> {
                    startRecordAudio()
                }

                TypeRecordAudio.StateStopRecord -> {
                    // Example: when the clip was never played back, mediaPlayer is null, so
                    // duration is -1 and the view's record timer is used instead.
                    var duration = mediaPlayer?.duration?.toLong() ?: -1L
                    if (duration <= 0) {
                        duration = this@CreatePostNewDesignFragment.requireView()
                            .findViewById<ViewCreatePostMediaAction>(R.id.viewCreatePostMedia).getRecordDuration()
                    }
                    // A recording replaces everything in the list, because an audio post carries a
                    // single item.
                    this@CreatePostNewDesignFragment.createPostMedia.clear()
                    this@CreatePostNewDesignFragment.createPostMedia.add(
                        LocalMediaData(
                            _id = System.currentTimeMillis(),
                            path = pathRecord,
                            type = ConstantsValue.FileType.AUDIO.value,
                            duration = if (duration == -1L) 0L else duration,
                        )
                    )
                    // The recorder is stopped and dropped before the WAV file at pathRecord is
                    // uploaded.
                    cancelProcessRecordAudio()
                    startUploadFileToServer()
                }

                TypeRecordAudio.StatePlayingRecord -> {
                    // Any earlier player is released before a new one is created for the same
                    // file.
                    resetMediaPlayer()
                    // MediaPlayer.create returns null when the file cannot be opened, so the safe
                    // calls below do nothing in that case.
                    mediaPlayer = MediaPlayer.create(this.context, Uri.parse(pathRecord))
                    mediaPlayer?.start()
                    mediaPlayer?.setOnCompletionListener {
                        // When playback ends, the view's state advances once more, leaving the
                        // playing state without another tap.
                        this.changeStateRecord()
                    }
                }

                TypeRecordAudio.StateStopPlayingRecord -> {
                    resetMediaPlayer()
                }
                else -> {}
            }
        }
    }

    /**
     * Can be called when nothing is recording: the null-safe stop does nothing and the flags are
     * reset anyway.
     */
    fun cancelProcessRecordAudio() {
        waveRecorder?.stopRecording()
        isRecording = false
        waveRecorder = null
    }

    /**
     * Only the cell at position 0 is touched because a video post holds one item; cells without a
     * video URL are left alone.
     */
    fun resetVideo() {
        this.requireView().findViewById<RecyclerView?>(R.id.recCreatePostMediaContent)?.apply {
            (findViewHolderForAdapterPosition(0) as? ItemHolderMedia)?.apply {
                if (this.videoUrl.isNotEmpty()) {
                    this.initializePlayer()
                }
            }
        }
    }

    /**
     * Stops and then releases the first cell's player, but only when that cell holds a video.
     */
    fun releaseVideo() {
        this.requireView().findViewById<RecyclerView?>(R.id.recCreatePostMediaContent)?.apply {
            (findViewHolderForAdapterPosition(0) as? ItemHolderMedia)?.apply {
                if (this.videoUrl.isNotEmpty()) {
                    this.stopPlayer()
                    this.releasePlayer()
                }
            }
        }
    }


    /**
     * Stops, releases and then nulls the player so a later stop or playback starts from a fresh
     * instance.
     */
    private fun resetMediaPlayer() {
        this.mediaPlayer?.stop()
        this.mediaPlayer?.release()
        this.mediaPlayer = null
    }

    /**
     * --------------------------------------------------------------------------------------------
     * handle click event
     * --------------------------------------------------------------------------------------------
     */

    override fun doingActionClick(callBackData: CallBackData?, action: ActionClick?) {
        // The create-post views send ACTION_CREATE_POST_* actions; CreatePostActionClickTask
        // routes them.
        defaultDelayAction(CreatePostActionClickTask(action, this, callBackData))
    }

    /**
     * Receives callbacks from the picker overlay. The v argument is the overlay itself, used to
     * refresh its groups once its slide-in ends.
     */
    private fun handleLocalMedia(v: View?, data: CallBackData?, action: ActionClick) {
        Log.d(TAG, "doingActionClick :: $action")
        when (action) {
            ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION,
            ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION -> {
                (v as? NewCustomViewSelectLocalMedia)?.refreshGroup()
            }
            // -> close select local media
            ActionClick.ON_CLICK_BACK -> {
                closeSelectMedia()
            }
            // -> close & update UI
            ActionClick.REQUEST_LOCAL_MEDIA_SINGLE_SELECT -> {
                (data?.data as? LocalMediaData)?.apply {
                    if (FileKUtils.isLimitSize(File(this.path))) {
                        this.uploadStatus = ConstantsValue.UploadStatus.LIMIT_SIZE.value
                    }
                    this@CreatePostNewDesignFragment.createPostMedia.clear()
                    this@CreatePostNewDesignFragment.createPostMedia.add(this)
                    updateMediaVideo()
                    closeSelectMedia()
                    lifecycleScope.launch {
                        handleDoneSelect()
                    }
                }
            }
            // -> show error message max selected photo
            ActionClick.REQUEST_LOCAL_MEDIA_MAX -> {
                Toast.makeText(
                    this.context,
                    resources.getString(R.string.lb_max_selected_media),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // -> close & update UI & start upload
            ActionClick.REQUEST_LOCAL_MEDIA_DONE -> {
                // Photos cannot be mixed with a video or an audio clip, so those are dropped;
                // existing photos are kept and the new ones are appended. Example: 3 photos plus 2
                // picked gives 5.
                if (this@CreatePostNewDesignFragment.createPostMedia.size > 0 && (this@CreatePostNewDesignFragment.createPostMedia[0].type == ConstantsValue.FileType.VIDEO.value || this@CreatePostNewDesignFragment.createPostMedia[0].type == ConstantsValue.FileType.AUDIO.value)) {
                    this@CreatePostNewDesignFragment.createPostMedia.clear()
                }
                this@CreatePostNewDesignFragment.createPostMedia.addAll(data?.data as List<LocalMediaData>)
                updateMediaPhoto()
                closeSelectMedia()
                lifecycleScope.launch {
                    handleDoneSelect()
                }
            }
            // -> check open camera permission
            ActionClick.ACTION_OPEN_CAMERA -> {
                // Asks for camera access and closes the picker; the result of the camera is then
                // handled through the AppConstants handover.
                checkCameraPer()
                closeSelectMedia()
            }

            else -> {
                // none
            }
        }
    }

    /**
     * The Post button color updates on every change. Empty text clears any preview, and a fetch
     * starts only while no preview data exists, using the first extracted link when it is a web
     * URL.
     */
    private fun handleEditTextValue(value: String) {
        updateCanPost()

        if (value.isEmpty()) {
            this.requireView().findViewById<ViewCreatePostUrlReview?>(R.id.viewCreatePostUrlReview)
                ?.resetUrlData()
            return
        }
        if (!this.requireView().findViewById<ViewCreatePostUrlReview>(R.id.viewCreatePostUrlReview)
                .hasUrlData()
        ) {
            // Only the first link found is used. Example: text holding two URLs fetches metadata
            // for the first one, and the result arrives in vRefreshApiResponse.
            val links = CommonUtils.extractLinks(value)
            if (links.isNotEmpty()) {
                val url = links[0]
                if (AppConstants.isWebUrlLink(url)) {
                    presenter.pPerformServerGetFetchingMetadataLink(
                        FetchLinkRequest.FetchLinkParam(
                            url
                        )
                    )
                }
            }
        }
    }

    /**
     * The first cell's player is released before removal. value1 carries the item's _id, which is
     * matched to drop the item from both the list and the adapter before the layout and tools are
     * recomputed.
     */
    fun handleRemoveMedia(data: CallBackData?) {
        (this.requireView().findViewById<RecyclerView>(R.id.recCreatePostMediaContent)
            .findViewHolderForAdapterPosition(0) as? ItemHolderMedia)?.releasePlayer()
        data?.value1?.let { id ->
            val media = this.createPostMedia.firstOrNull {
                id.toLong() == it._id
            }
            this.createPostMedia.remove(media)
            (this.requireView().findViewById<RecyclerView>(R.id.recCreatePostMediaContent).adapter as? AdapterCreatePostMedia)
                ?.removeItem(media)
        }
        // Recomputes columns and visibility; an empty list falls back to text mode and re-runs
        // link detection.
        updateListMedia()
        updateStateMediaTools()
    }

    // handle trim video
    private suspend fun createLocalVideoParam() {
        // Works on element 0 only, which holds the single video for this post type.
        val filePath = this.createPostMedia[0].path
        // An oversized video returns here, so no thumbnail, preview or upload is produced and the
        // LIMIT_SIZE status set earlier stays.
        if(FileKUtils.isLimitSize(File(filePath))) {
            return
        }


        // Launches a separate coroutine, so the suspend call returns before the thumbnail and
        // preview exist, and uploading starts later from the listener or the catch block.
        lifecycleScope.launch {
            // A fragment no longer attached has no context, so the work is skipped.
            val ctx: Context = context ?: return@launch
            try {
                val image = async { VideoUtil.getVideoThumbnail(ctx, filePath) }.await()
                this@CreatePostNewDesignFragment.createPostMedia[0].localThumbImage =
                    image

                // The value from getVideoDuration is divided by 1000 before storing; for example
                // 12500 becomes 12.
                this@CreatePostNewDesignFragment.createPostMedia[0].duration =
                    VideoUtil.getVideoDuration(filePath) / 1000

                this@CreatePostNewDesignFragment.createPostMedia[0].ratido =
                    VideoUtil.getVideoRatio(filePath)

                // The preview file goes into the cache directory, named by the current time in
                // milliseconds with an .mp4 extension.
                val dirPath = FileKUtils.getCacheDir(ctx) + "/" + System.currentTimeMillis() + ".mp4"
                VideoUtil.getVideoReview(
                    ctx,
                    filePath,
                    dirPath,
                    object : OnTrimVideoListener {
                        override fun onTrimStarted() {
                        }

                        // With the preview path stored, startUploadFileToServer uploads the
                        // original video, its thumbnail and this preview.
                        override fun getResult(videoUrl: String) {
                            this@CreatePostNewDesignFragment.createPostMedia[0].localPreviewVideo = videoUrl
                            this@CreatePostNewDesignFragment.startUploadFileToServer()
                        }

                        override fun cancelAction() {
                        }

                        // A failed preview still uploads the video and thumbnail, just without a
                        // preview file.
                        override fun onError(message: String) {
                            this@CreatePostNewDesignFragment.startUploadFileToServer()
                        }
                    }
                )
            } catch (e: Throwable) {
                // A scope cancelled with the screen uploads nothing.
                if (e is CancellationException) throw e
                // Any other failure in thumbnail, duration, ratio or preview work still uploads
                // whatever has been collected so far.
                this@CreatePostNewDesignFragment.startUploadFileToServer()
            }
        }
    }

    /**
     * --------------------------------------------------------------------------------------------
     * ICreatePostView + handle
     * --------------------------------------------------------------------------------------------
     */


    private fun createPost() {
        // isCanPost returns an empty string when posting is allowed and a user-facing reason
        // otherwise, which is shown as the toast.
        if (this.isCanPost().isEmpty()) {
            defaultDelayAction {
                createPostParam()
            }
        } else Toast.makeText(this.context, isCanPost(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Collects the comment mode, audience, trimmed text and event id into one request. Exactly one
     * media block, or the link block, is filled, then pSubmitPost sends it.
     */
    private fun createPostParam() {
        val p = NewCreatePostParam()
        p.comment_mode = this.requireView().findViewById<ViewCreatePostViewMode>(R.id.viewCreatePostCommentMode).selectPosition.id.toString()
        p.view_mode = this.requireView().findViewById<ViewCreatePostAudience>(R.id.viewCreatePostViewMode).selectPosition.id.toString()
        p.content = this.requireView().findViewById<EditText>(R.id.edPostComment).text.toString().trim()

        // Stays empty when no event is selected or the event has no uuid.
        var eventID = ""
        this.requireView().findViewById<ViewCreatePostCheckInEvent>(R.id.viewCreatePostCheckInEvent)
            .selectEvent?.let { event ->
                eventID = event.uuid ?: ""
            }
        p.eventId = eventID

        // With no media, the link block is added only when the preview card holds data; otherwise
        // the post carries text and modes only.
        if (this.createPostMedia.size <= 0) {
            if (this.requireView().findViewById<ViewCreatePostUrlReview>(R.id.viewCreatePostUrlReview)
                    .data != null
            ) {
                createLinkParam(p)
            }
        } else {
            // The stored post type decides which block is built. The none type builds nothing
            // here, although isCanPost has already required every listed item to be uploaded.
            when (currentPostType) {
                KEY_MEDIA_PHOTO -> {
                    createImageParam(p)
                }

                KEY_MEDIA_VIDEO -> {
                    createVideoParam(p)
                }

                KEY_MEDIA_AUDIO -> {
                    createAudioParam(p)
                }
            }
        }
        presenter.pSubmitPost(p)
    }

    /**
     * Copies url, description, image and title from the metadata bound to the preview card; each
     * field is null when the card has no data.
     */
    private fun createLinkParam(params: NewCreatePostParam) {
        val link = PostLink()
        link.url = this.requireView().findViewById<ViewCreatePostUrlReview>(R.id.viewCreatePostUrlReview).data?.url
        link.description = this.requireView().findViewById<ViewCreatePostUrlReview>(R.id.viewCreatePostUrlReview).data?.description
        link.image = this.requireView().findViewById<ViewCreatePostUrlReview>(R.id.viewCreatePostUrlReview).data?.image
        link.title = this.requireView().findViewById<ViewCreatePostUrlReview>(R.id.viewCreatePostUrlReview).data?.title
        params.link = link
    }

    /**
     * Uses the server path written by vUploadFileSuccess and the duration set when recording
     * stopped.
     */
    private fun createAudioParam(params: NewCreatePostParam) {
        val audio = PostAudio()
        audio.audio = this.createPostMedia[0].serverPath
        audio.duration = this.createPostMedia[0].duration
        params.audio = audio
    }

    /**
     * The video, thumbnail and preview server paths all come from separate uploads matched in
     * vUploadFileSuccess; duration and ratio come from createLocalVideoParam.
     */
    private fun createVideoParam(params: NewCreatePostParam) {
        val video = PostVideo()

        video.duration = this.createPostMedia[0].duration
        video.ratio = this.createPostMedia[0].ratido

        video.video = this.createPostMedia[0].serverPath
        video.video_thumbnail = this.createPostMedia[0].uploadThumbImage
        video.preview = this.createPostMedia[0].uploadPreviewVideo

        params.video = video
    }

    /**
     * One photo is sent as a single image and two or more as an album in list order.
     */
    private fun createImageParam(params: NewCreatePostParam) {
        if(this.createPostMedia.isEmpty()) {
            return
        }
        if (this.createPostMedia.size == 1) {
            val image = PostImage()
            image.original = this.createPostMedia[0].serverPath
            // The ratio is measured from the local file when a local path exists; otherwise the
            // stored ratido value is used.
            image.ratio = if(this.createPostMedia[0].path.isNotEmpty()) {
                FileKUtils.getImageRatio(File(this.createPostMedia[0].path))
            } else {
                this.createPostMedia[0].ratido
            }
            params.image = image
        } else {
            val list = mutableListOf<PostImage>()
            this.createPostMedia.forEach { item ->
                val image = PostImage()
                image.original = item.serverPath
                image.ratio = if(item.path.isNotEmpty()) {
                    FileKUtils.getImageRatio(File(item.path))
                } else {
                    item.ratido
                }
                list.add(image)
            }
            params.album = list
        }
    }

    /**
     * --------------------------------------------------------------------------------------------
     * Service Result View
     * --------------------------------------------------------------------------------------------
     */

    fun startUploadFileToServer() {
        if (this.createPostMedia.size > 0) {
            this.createPostMedia.forEach { item ->
                val filePath = item.path
                if (filePath.isNotEmpty()) {
                    context?.let { ctx ->
                        presenter.pServerUploadFileMedia(
                            ctx,
                            File(filePath),
                            LocalMediaData(path = item.path)
                        )
                    }
                }
                if (item.type == ConstantsValue.FileType.VIDEO.value) {
                    val localThumbImage = item.localThumbImage
                    if (localThumbImage?.isNotEmpty() == true) {
                        context?.let { ctx ->
                            presenter.pServerUploadFileMedia(
                                ctx,
                                File(localThumbImage),
                                LocalMediaData(localThumbImage = item.localThumbImage)
                            )
                        }
                    }
                    val localPreviewVideo = item.localPreviewVideo
                    if (localPreviewVideo?.isNotEmpty() == true) {
                        context?.let { ctx ->
                            presenter.pServerUploadFileMedia(
                                ctx,
                                File(localPreviewVideo),
                                LocalMediaData(localPreviewVideo = item.localPreviewVideo)
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Handles one finished upload. An empty pathOnCloud counts as failure, and the option tag from
     * startUploadFileToServer identifies which file it was.
     */
    override fun vUploadFileSuccess(method: String, pathOnCloud: String, option: Any?) {
        Log.d(TAG, "vUploadFileSuccess :: option ${Gson().toJson(option)}")
        val mediaPath = (option as LocalMediaData)
        if (this.createPostMedia.size <= 0) {
            return
        }
        // For a video, the tag is matched against the original path, the preview path or the
        // thumbnail path, and the cloud path is stored in the matching field.
        if (this.createPostMedia[0].type == ConstantsValue.FileType.VIDEO.value) {
            if (mediaPath.path == this.createPostMedia[0].path) {
                if (pathOnCloud.isEmpty()) {
                    // A failed original upload stays LIMIT_SIZE when the tag reports that status;
                    // otherwise it becomes FAIL.
                    if (mediaPath.uploadStatus == ConstantsValue.UploadStatus.LIMIT_SIZE.value) {
                        this.createPostMedia[0].uploadStatus = ConstantsValue.UploadStatus.LIMIT_SIZE.value
                    }else{
                        this.createPostMedia[0].uploadStatus =
                            ConstantsValue.UploadStatus.FAIL.value
                    }
                }
                this.createPostMedia[0].serverPath = pathOnCloud
            }
            if (!mediaPath.localPreviewVideo.isNullOrEmpty() && mediaPath.localPreviewVideo == this.createPostMedia[0].localPreviewVideo) {
                this.createPostMedia[0].uploadPreviewVideo = pathOnCloud
            }
            if (!mediaPath.localThumbImage.isNullOrEmpty() && mediaPath.localThumbImage == this.createPostMedia[0].localThumbImage) {
                this.createPostMedia[0].uploadThumbImage = pathOnCloud
            }

            // Only the main video's server path decides SUCCESS; thumbnail and preview results
            // never change the status.
            if (this.createPostMedia[0].serverPath.isNotEmpty()) {
                this.createPostMedia[0].uploadStatus = ConstantsValue.UploadStatus.SUCCESS.value
            }

            val adapter =
                requireView().findViewById<RecyclerView>(R.id.recCreatePostMediaContent).adapter
            (adapter as? AdapterCreatePostMedia)?.updateItem(this.createPostMedia[0])
        } else {
            Log.d(TAG, "vUploadFileSuccess  ${Gson().toJson(mediaPath)}")
            // Photos and audio are matched by local path, so the first item with that path
            // receives the result.
            val mediaObj = this.createPostMedia.firstOrNull {
                it.path == mediaPath.path
            }
            mediaObj?.let {
                // Example: pathOnCloud "" with a tag not marked LIMIT_SIZE gives FAIL, while a
                // non-empty pathOnCloud gives SUCCESS and becomes the item's serverPath.
                it.uploadStatus = if (pathOnCloud.isEmpty()) if (mediaPath.uploadStatus == ConstantsValue.UploadStatus.LIMIT_SIZE.value) ConstantsValue.UploadStatus.LIMIT_SIZE.value else ConstantsValue.UploadStatus.FAIL.value else ConstantsValue.UploadStatus.SUCCESS.value
                it.serverPath = pathOnCloud
                val adapter =
                    requireView().findViewById<RecyclerView>(R.id.recCreatePostMediaContent).adapter
                (adapter as? AdapterCreatePostMedia)?.updateItem(it)
            }
        }
        Log.d(TAG, "vUploadFileSuccess  ${Gson().toJson(this.createPostMedia)}")
        // The Post button color is refreshed one second later, after the adapter has been updated.
        this.defaultDelayActionWithDelay(1000) {
            updateCanPost()
        }
    }

    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        // handle api result
        when (method) {
            "ENDPOINT_SERVER_CREATE_POST" -> {}
            "ENDPOINT_SERVER_GET_FETCHING_URL_METADA" -> {
                (result as? MetaDataLink)?.apply {
                    // The fetched metadata is bound to the preview card. The layout switches to
                    // link mode only when no media is listed, so photos or a video keep the card
                    // hidden.
                    this@CreatePostNewDesignFragment.requireView().findViewById<ViewCreatePostUrlReview?>(R.id.viewCreatePostUrlReview)
                        ?.bindData(this)
                    if(this@CreatePostNewDesignFragment.createPostMedia.isEmpty()) {
                        updateNoneMediaWithLink()
                    }
                }
            }

            "ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT" -> {

            }

            "ENDPOINT_SERVER_POST_CREATE_POST" -> {
                // After a successful post, a toast is shown, the local list is cleared and the
                // screen navigates back.
                Toast.makeText(
                    context,
                    this.getString(R.string.lb_sucess_post),
                    Toast.LENGTH_SHORT
                ).show()
                this.createPostMedia.clear()
                this@CreatePostNewDesignFragment.vOnClickedBack()
            }
        }
    }

    override fun vRefreshPagination(endPoint: String, pagination: Pagination) {
        // Stores paging info per endpoint.
        updateLocalPagination(endPoint, pagination)
    }

    override fun vRefreshListData(endPoint: String, data: List<EventData>?) {
        // Only the active-event endpoint feeds the check-in list, and a null list becomes an empty
        // one.
        if (endPoint == "ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT") {
            this.requireView().findViewById<ViewCreatePostCheckInEvent?>(R.id.viewCreatePostCheckInEvent)
                ?.updateList(data ?: mutableListOf())
        }
    }


    /**
     * --------------------------------------------------------------------------------------------
     * Media Tool Action handle
     * --------------------------------------------------------------------------------------------
     */


    fun openSelectImageLocal() {
        updateCurrentData(KEY_CREATE_POST_TYPE, KEY_MEDIA_PHOTO)
        hideBottom()
        var mediaView =
            this.requireView().findViewById<ConstraintLayout?>(R.id.vCreatePostContainer)
                ?.findViewWithTag<NewCustomViewSelectLocalMedia>(LOCAL_MEDIA_TAG)
        mediaView?.let {
            this.requireView().findViewById<ConstraintLayout?>(R.id.vCreatePostContainer)
                ?.removeView(mediaView)
        }
        mediaView = NewCustomViewSelectLocalMedia(requireContext()).apply {
            this.tag = LOCAL_MEDIA_TAG
        }
        mediaView.layoutParams =
            ViewExt.fullScreenConstraintParam(requireView().findViewById<ConstraintLayout>(R.id.vCreatePostContainer))
        this.requireView()
            .findViewById<ConstraintLayout?>(R.id.vCreatePostContainer)?.addView(mediaView)

        mediaView.slideUpVisible(
            this.requireView().findViewById<ConstraintLayout>(R.id.vCreatePostContainer),
            ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION
        ) { _, d, a ->
            handleLocalMedia(mediaView, d, a
            )
        }

        mediaView.setSingle(false)
        mediaView.setShowCamera(true)
        // Limits the picker to the remaining room. Example: 3 items already listed gives 10 - 3 =
        // 7 more.
        mediaView.setLimitSelect(MAX_SELECT - this@CreatePostNewDesignFragment.createPostMedia.size)
        mediaView.setSelectType(ConstantsValue.MediaSelectType.IMAGE)
        mediaView.initMediaLocalView(this.lifecycleScope) { _, d, a ->
            handleLocalMedia(mediaView, d, a)
        }
    }

    /**
     * Same overlay as the image picker but single-select and limited to video, so
     * REQUEST_LOCAL_MEDIA_SINGLE_SELECT is the result path.
     */
    fun openSelectVideoLocal() {
        updateCurrentData(KEY_CREATE_POST_TYPE, KEY_MEDIA_VIDEO)
        hideBottom()
        var mediaView =
            this.requireView().findViewById<ConstraintLayout?>(R.id.vCreatePostContainer)
                ?.findViewWithTag<NewCustomViewSelectLocalMedia>(LOCAL_MEDIA_TAG)
        mediaView?.let {
            this.requireView().findViewById<ConstraintLayout?>(R.id.vCreatePostContainer)
                ?.removeView(mediaView)
        }
        mediaView = NewCustomViewSelectLocalMedia(requireContext()).apply {
            this.tag = LOCAL_MEDIA_TAG
        }
        mediaView.layoutParams =
            ViewExt.fullScreenConstraintParam(
                this.requireView().findViewById<ConstraintLayout>(
                    R.id.vCreatePostContainer
                )
            )
        this.requireView()
            .findViewById<ConstraintLayout?>(R.id.vCreatePostContainer)
            ?.addView(mediaView)

        mediaView.slideUpVisible(
            this.requireView().findViewById<ConstraintLayout>(R.id.vCreatePostContainer),
            ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION
        ) { _, d, a ->
            handleLocalMedia(
                mediaView,
                d,
                a
            )
        }
        mediaView.setSingle(true)
        mediaView.setSelectType(ConstantsValue.MediaSelectType.VIDEO)
        mediaView.initMediaLocalView(this@CreatePostNewDesignFragment.lifecycleScope) { _, d, a ->
            handleLocalMedia(mediaView, d, a)
        }
    }



    /**
     * Resets the overlay, runs its slide-out transition and removes it from the container; nothing
     * happens when no overlay carries the tag.
     */
    private fun closeSelectMedia() {
        this.requireView().findViewById<ConstraintLayout>(R.id.vCreatePostContainer)
            .findViewWithTag<NewCustomViewSelectLocalMedia?>(LOCAL_MEDIA_TAG)?.apply {
                this.resetAll()
                this.slideUpInVisible(this@CreatePostNewDesignFragment.requireView().findViewById<ConstraintLayout>(
                    R.id.vCreatePostContainer))
                this@CreatePostNewDesignFragment.requireView().findViewById<ConstraintLayout>(
                    R.id.vCreatePostContainer
                ).removeView(this)
            }
    }

    /**
     * Returns the reason posting is blocked, or an empty string when the post is allowed.
     */
    private fun isCanPost(): String {
        val event = this.requireView()
            .findViewById<ViewCreatePostCheckInEvent?>(R.id.viewCreatePostCheckInEvent)
        val selectEvent = event?.selectEvent
        // A check-in needs at least one media item and cannot use audio; these checks run before
        // the content and upload checks.
        if (selectEvent != null) {
            if (this.createPostMedia.size == 0) {
                return getString(R.string.lb_check_in_no_media)
            } else {
                if (this.createPostMedia[0].type == ConstantsValue.FileType.AUDIO.value) {
                    return getString(R.string.lb_check_in_content_audio)
                }
            }
        }
        // Whitespace-only text with no media counts as empty. Example: two photos with one still
        // UPLOADING returns the incomplete-upload message.
        if (this@CreatePostNewDesignFragment.requireView().findViewById<EditText?>(R.id.edPostComment)?.text.toString().trim().isEmpty() && this@CreatePostNewDesignFragment.createPostMedia.size <= 0) {
            return getString(R.string.lb_post_no_content)
        } else if (this@CreatePostNewDesignFragment.createPostMedia.size > 0) {
            this@CreatePostNewDesignFragment.createPostMedia.forEach { p ->
                if (p.uploadStatus != ConstantsValue.UploadStatus.SUCCESS.value) {
                    return getString(R.string.lb_upload_incomplete)
                }
            }
        }
        return ""
    }

    /**
     * Asks for storage read and write. The accept handler is CheckFilePermissionAction built with
     * the action, and a permanent denial opens the settings dialog.
     */
    fun checkFilePermission(action: ActionClick?) {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        askPermission(*permissions, acceptedblock = CheckFilePermissionAction(action, this)).onDeclined { }
            .runtimePermission.onForeverDenied {
                Log.v("CreatePostNewDesign", "onForeverDenied $it")
                vOnOpenSettingDialog(it)
            }
    }

    /**
     * A video capture also needs the microphone. The chosen kind is written to
     * AppConstants.currentTypeUpload, which handleDataFromCamera reads when media comes back.
     */
    private fun checkCameraPer() {
        val permissionsArr = mutableListOf(Manifest.permission.CAMERA)
        if (this.currentPostType == KEY_MEDIA_VIDEO) {
            permissionsArr.add(Manifest.permission.RECORD_AUDIO)
        }
        val permissions = permissionsArr.toTypedArray()
        askPermission(*permissions) {
            when (currentPostType) {
                KEY_MEDIA_PHOTO -> {
                    AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_PHOTO_ONLY)
                }

                KEY_MEDIA_VIDEO -> {
                    AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_VIDEO_ONLY)
                }
            }
            validMainActivity(CheckCameraOpenCamera)
        }.onDeclined { }
            .runtimePermission
            .onForeverDenied {
                Log.v("CreatePostNewDesign", "onForeverDenied $it")
                vOnOpenSettingDialog(it)
            }
    }

    /**
     * On grant, switches the tools to audio mode and then advances the record state machine once.
     */
    fun checkAudioPermission() {
        val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        askPermission(*permissions) {
            updateMediaAudio()
            updateRecordAudio()
        }.onDeclined { }
            .runtimePermission.onForeverDenied {
                Log.v("CreatePostNewDesign", "RECORD_AUDIO onForeverDenied $it")
                vOnOpenSettingDialog(it)
            }
    }

    /**
     * Each recording gets a new UUID-named WAV file in the external cache. Any recorder still held
     * is stopped first, so only one records at a time.
     */
    private fun startRecordAudio() {
        val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        askPermission(*permissions) {
            pathRecord = "${activity?.externalCacheDir?.absolutePath}/${CommonUtils.getUUID()}.wav"
            Log.d("SERVICE", "displayDialogRecordAudio $pathRecord")
            if (waveRecorder != null) {
                cancelProcessRecordAudio()
            }
            waveRecorder = WaveRecorder(pathRecord)
            if (!isRecording) {
                isRecording = true
                waveRecorder?.startRecording()
            }
        }.onDeclined { }
            .runtimePermission.onForeverDenied {
                Log.v("CreatePostNewDesign", "RECORD_AUDIO onForeverDenied $it")
                vOnOpenSettingDialog(it)
            }
    }


    /**
     * Applies the camera result from the AppConstants handover. A photo is appended unless the
     * list holds video or audio, and a video replaces the list.
     */
    fun handleDataFromCamera() {
        Log.d(TAG, "handleDataFromCamera ${AppConstants.currentTypeUpload}")
        when (AppConstants.currentTypeUpload) {
            AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO, AppConstants.TypeUploadApi.NEW_POST_PHOTO_ONLY -> {
                updateCurrentData(KEY_CREATE_POST_TYPE, KEY_MEDIA_PHOTO)
                if (this.createPostMedia.size > 0 && (this.createPostMedia[0].type == ConstantsValue.FileType.VIDEO.value
                            || this.createPostMedia[0].type == ConstantsValue.FileType.AUDIO.value)
                ) {
                    this.createPostMedia.clear()
                }
                this.createPostMedia.add(
                    LocalMediaData(
                        _id = System.currentTimeMillis(),
                        path = AppConstants.filePhotoUpload?.data?.images?.local ?: "",
                        type = ConstantsValue.FileType.IMAGE.value,
                        uploadStatus = ConstantsValue.UploadStatus.UPLOADING.value
                    )
                )
                updateMediaPhoto()
            }

            AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO, AppConstants.TypeUploadApi.NEW_POST_VIDEO_ONLY -> {
                updateCurrentData(KEY_CREATE_POST_TYPE, KEY_MEDIA_VIDEO)
                this.createPostMedia.clear()
                this.createPostMedia.add(
                    LocalMediaData(
                        _id = System.currentTimeMillis(),
                        path = AppConstants.fileVideoUpload?.data?.local ?: "",
                        type = ConstantsValue.FileType.VIDEO.value,
                        uploadStatus = ConstantsValue.UploadStatus.UPLOADING.value
                    )
                )
                updateMediaVideo()
            }

            else -> {

            }
        }
        // Both handover files are cleared so the same capture is not added again.
        AppConstants.updateFilePhotoUpload(null)
        AppConstants.updateFileVideoUpload(null)
        lifecycleScope.launch {
            handleDoneSelect()
        }
    }

    /**
     * A video waits for its thumbnail and preview before uploading; every other type uploads right
     * after the list is redrawn.
     */
    private suspend fun handleDoneSelect() {
        updateListMedia()
        if (getCurrentLocalData(KEY_CREATE_POST_TYPE) == KEY_MEDIA_VIDEO) {
            createLocalVideoParam()
            return
        }
        startUploadFileToServer()
    }



    /**
     * The four KEY_MEDIA values are distinct codes stored under KEY_CREATE_POST_TYPE. MAX_SELECT
     * caps how many photos one post can hold through the picker limit.
     */
    companion object {
        const val TAG = "CreatePostNewDesign"

        private const val KEY_CREATE_POST_TYPE = "KEY_CREATE_POST_TYPE"
        const val KEY_MEDIA_PHOTO = 769
        const val KEY_MEDIA_VIDEO = 770
        const val KEY_MEDIA_AUDIO = 771
        const val KEY_MEDIA_NONE = 772
        private const val MAX_SELECT = 10

        fun newInstance() = CreatePostNewDesignFragment()
    }
}
