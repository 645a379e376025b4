/*
 * Hosts a full-screen GL camera preview that takes filtered photos or records filtered video, then
 * hands the resulting file path back to the caller through setResult and finish. initData builds
 * the mode carousel, the filter strip and the button listeners, and picks photo or video mode from
 * the global AppConstants upload type. Each onResume builds a fresh GLCameraSurfaceView and
 * GPUCameraRecorder. A ratio, lens or orientation change sets toggleClick and releases the
 * recorder, and onCameraThreadFinish then calls setupCamera to rebuild it with the new settings.
 * mainMode is the shared state that decides what the capture button does, and it blocks filter and
 * orientation changes while a recording runs.
 */
package app.deli.com.snapble.ui.filter_camera.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UploadData
import app.deli.com.snapble.data.network.response.UploadImageChild
import app.deli.com.snapble.data.network.response.UploadImageData
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.services.image_filter.util.ImageFilterUtils
import app.deli.com.snapble.services.video_filter.camerarecorder.CameraRecordListener
import app.deli.com.snapble.services.video_filter.camerarecorder.GPUCameraRecorder
import app.deli.com.snapble.services.video_filter.camerarecorder.GPUCameraRecorderBuilder
import app.deli.com.snapble.services.video_filter.camerarecorder.LensFacing
import app.deli.com.snapble.services.video_filter.composer.Rotation
import app.deli.com.snapble.services.video_filter.egl.GIFilterAdjuster
import app.deli.com.snapble.services.video_filter.egl.GLFilterType
import app.deli.com.snapble.services.video_filter.egl.filter.GLFilterTypeDataJ
import app.deli.com.snapble.services.video_filter.egl.filter.GlFilter
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.filter_camera.adapter.AdapterCameraMode
import app.deli.com.snapble.ui.filter_camera.contract.IFilterCameraContract
import app.deli.com.snapble.ui.filter_camera.data.FilterCameraModeData
import app.deli.com.snapble.ui.filter_camera.presenter.FilterCameraPresenter
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.fr_preview_video.adapter.FilterVideoAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.ui.video_editor.view.VideoEditorActivity
import app.deli.com.snapble.util.DialogKUtil
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.custom.recyclerview.MiddleItemFinder
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible

import cdflynn.android.library.turn.TurnLayoutManager

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.theartofdev.edmodo.cropper.CropImage

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.layout_new_filter_camera_activity.*

import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class FilterCameraActivity : CoreNavigationActivity(), IFilterCameraView {

    companion object {
        const val TAG = "FilterCameraActivity"
        /**
         * Aspect-ratio codes that actionChangeRatio cycles through; changeVideoSize turns each one
         * into a pixel size.
         */
        private const val CAMERA_FULL = 16
        private const val CAMERA_1_1 = 17
        private const val CAMERA_3_4 = 18
        /**
         * Portrait frame size used before changeVideoSize runs, and restored or swapped to
         * 1280x720 by updateRecorder when the device orientation changes.
         */
        private const val DEFAULT_WIDTH = 720
        private const val DEFAULT_HEIGHT = 1280

        /**
         * These values also serve as list indices: initFilterCameraMode puts two blank items
         * first, so MODE_PHOTO, MODE_PICTURE and MODE_VIDEO sit at indices 2, 3 and 4, and
         * updateVideoMode and updateCaptureImageMode scroll the carousel to position mainMode.
         * MODE_RECORDING has no real item of its own.
         */
        private const val MODE_PHOTO = 2
        internal const val MODE_PICTURE = 3
        internal const val MODE_VIDEO = 4
        private const val MODE_RECORDING = 5

        /** Trạng thái action camera*/
        private const val ACTION_DEFAULT = 20
        /**
         * setupCamera reads currentAction after each rebuild and replays the matching action for
         * these two codes.
         */
        private const val ACTION_TAKE_PHOTO = 21
        private const val ACTION_RECORD = 22
    }

    /**
     * Replaced by a new instance on every setupCamera call and set to null by releaseCamera, so it
     * is null between a release and the next rebuild.
     */
    private var cameraView: GLCameraSurfaceView? = null
    /**
     * Repeating file-size check for the current recording; both actionStopRecord and onDestroy
     * dispose of it.
     */
    private var timer: Disposable? = null
    /**
     * Null after releaseCamera until the next setupCamera, so every use in this class goes through
     * a ?. call.
     */
    var gpuCameraRecorder: GPUCameraRecorder? = null
    /**
     * Set by onBackClick; once it is true, onVideoFileReady neither saves nor returns the recorded
     * file.
     */
    private var backClick = false
    /**
     * Caller tag read from the launching intent and echoed back in the cancel result; it stays
     * null when the extra is absent.
     */
    private var fromTag: String? = null
    /**
     * Enabled in onResume and disabled in onPause, so rotation is tracked only while the activity
     * is in the foreground.
     */
    private var orientationEventListener: OrientationEventListener? = null
    /**
     * Means "rebuild after this release". switchCamera, actionChangeRatio and updateRecorder set
     * it just before releaseCamera, and onCameraThreadFinish reads and clears it. Releases from
     * onPause, onStop and onBackClick leave it false, so they do not bring the camera back.
     */
    private var toggleClick = false
    private var currentAction = ACTION_DEFAULT
    /**
     * setupView sets this for video-only upload types, and switchMode then refuses MODE_PICTURE.
     */
    var isDisableImage = false // Block thao tác cập nhật sang chế độ image
    /**
     * setupView sets this for photo-only upload types, and switchMode then refuses MODE_VIDEO and
     * MODE_RECORDING.
     */
    var isDisableVideo = false // Block thao tác cập nhật sang chế độ video
    /**
     * The live GL filter instance; the intensity seek bar passes this same object to
     * adjuster.adjust.
     */
    private var filter: GlFilter = GlFilter()
    /**
     * setupCamera reapplies this after every rebuild, so the chosen filter survives ratio, lens
     * and orientation changes.
     */
    private var currentFilterData: GLFilterTypeDataJ =
        GLFilterTypeDataJ(GLFilterType.DEFAULT, R.drawable.img_video_filter_base, "Default")
    /**
     * Its enum name, lowercased, becomes part of the recorded video's file name.
     */
    var filterName: GLFilterType =
        GLFilterType.DEFAULT

    /**
     * Size pair passed to GPUCameraRecorderBuilder; changeVideoSize and updateRecorder write these
     * before a release so the next build picks them up.
     */
    private var videoWidth = DEFAULT_WIDTH
    private var videoHeight = DEFAULT_HEIGHT
    private var cameraWidth = DEFAULT_WIDTH
    private var cameraHeight = DEFAULT_HEIGHT
    /**
     * Flipped by switchCamera and read only when setupCamera builds the next recorder.
     */
    private var lens = LensFacing.BACK

    /**
     * Selects what the capture button does in handleChangeCameraMode; MODE_RECORDING also makes
     * updateFilter and the orientation listener ignore their input.
     */
    private var mainMode = MODE_PICTURE
    /**
     * The current ratio code; the ratio button passes it to actionChangeRatio, which advances it
     * to the next code.
     */
    private var cameraMode = CAMERA_FULL

    /**
     * Absolute path built at the start of each recording; the size timer, the recorder start and
     * onVideoFileReady all read it.
     */
    private var videoFilePath = ""


    /**
     * Last orientation bucket seen; takeShot receives it so photos are rotated to match.
     */
    private var currentOrientation = Rotation.NORMAL

    /**************************
     * API
     **************************/
    @Inject
    lateinit var presenter: FilterCameraPresenter<IFilterCameraView, IFilterCameraContract>

    /**************************
     * CallBack
     **************************/
    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }


    override fun getPassKeyData() {
        // Stays null when the launching intent has no such extra, and onBackClick then sets no
        // result of its own.
        fromTag = intent?.extras?.getString("KEY_PASS_ACTION_MAIN", null)
    }


    /**************************
     * Init
     **************************/

    override fun initData() {
        // Order matters: changeVideoSize must set the sizes before any camera build, and
        // initFilterCameraMode must install the TurnLayoutManager before setupView. setupView
        // calls updateCaptureImageMode or updateVideoMode, which cast
        // rcvFilterCameraMode.layoutManager to TurnLayoutManager.
        super.initData()
        changeVideoSize(cameraMode)
        initFilterCameraMode()
        initListener()
        setupView()
        initFilterView()
        orientationEventListener = object : OrientationEventListener(this.applicationContext) {
            override fun onOrientationChanged(orientation: Int) {
                // Buckets the sensor angle with gaps between them. For example, 95 maps to
                // ROTATION_90, while 45 or 130 fall into the else branch and map to NORMAL.
                // ORIENTATION_UNKNOWN (-1), reported when the device lies flat, also maps to
                // NORMAL.
                val newOrientation = when (orientation) {
                    in 330..360, in 0..30 -> Rotation.NORMAL
                    in 60..119 -> Rotation.ROTATION_90
                    in 150..209 -> Rotation.ROTATION_180
                    in 240..299 -> Rotation.ROTATION_270
                    else -> Rotation.NORMAL
                }

                // updateRecorder tears the camera down, so it runs only on an actual bucket
                // change, not on every sensor event, and never during a recording.
                if (newOrientation == currentOrientation || mainMode == MODE_RECORDING) {
                    return
                }
                currentOrientation = newOrientation
                updateRecorder()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause released the recorder and removed the preview, so every resume builds both again
        // from the current sizes, lens and filter.
        setupCamera()
        orientationEventListener?.enable()
    }

    override fun getContentViewId(): Int = R.layout.layout_new_filter_camera_activity

    override fun onPause() {
        // The listener is disabled before the release so that rotation events cannot call
        // updateRecorder on a camera that is being torn down.
        orientationEventListener?.disable()
        // onStop calls releaseCamera again; the second call finds both fields null and does
        // nothing.
        releaseCamera()
        super.onPause()
    }

    override fun onStop() {
        releaseCamera()
        super.onStop()
    }

    override fun onDestroy() {
        // Disposing here stops the size check from calling actionStopRecord after the activity is
        // destroyed.
        timer?.dispose()
        super.onDestroy()
    }

    private fun setupView() {
        // Slider moves are forwarded only when the current filter has an adjuster; updateFilter
        // hides the bar for filters without one.
        seekFilterCamera?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (adjuster != null) {
                    adjuster?.adjust(filter, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // The global upload type sets the starting mode and the media kinds the local picker
        // offers. Photo-only types also lock out video, and video-only types lock out image. Any
        // type not listed starts in photo mode with no lock.
        when (AppConstants.currentTypeUpload) {
            AppConstants.TypeUploadApi.PHOTO_AVATAR_USER,
            AppConstants.TypeUploadApi.LIB_PHOTO_AVATAR_GROUP,
            AppConstants.TypeUploadApi.LIB_PHOTO_AVATAR_USER,
            AppConstants.TypeUploadApi.PHOTO_COVER_USER,
            AppConstants.TypeUploadApi.LIB_PHOTO_COVER_USER,
            AppConstants.TypeUploadApi.PHOTO_COVER_GROUP,
            AppConstants.TypeUploadApi.PHOTO_AVATAR_GROUP,
            AppConstants.TypeUploadApi.NEW_POST_PHOTO_ONLY,
            AppConstants.TypeUploadApi.EDIT_POST_PHOTO_ONLY -> {
                updateCaptureImageMode()
                isDisableVideo = true
                vFilterCameraSelectImage?.setSelectType(ConstantsValue.MediaSelectType.IMAGE)
            }
            AppConstants.TypeUploadApi.EDIT_POST_HAS_VIDEO,
            AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO -> {
                updateVideoMode()
                vFilterCameraSelectImage?.setSelectType(ConstantsValue.MediaSelectType.ALL)
            }
            AppConstants.TypeUploadApi.EDIT_POST_HAS_PHOTO,
            AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO -> {
                updateCaptureImageMode()
                vFilterCameraSelectImage?.setSelectType(ConstantsValue.MediaSelectType.ALL)
            }
            AppConstants.TypeUploadApi.NEW_POST_VIDEO_ONLY,
            AppConstants.TypeUploadApi.EDIT_POST_VIDEO_ONLY -> {
                updateVideoMode()
                vFilterCameraSelectImage?.setSelectType(ConstantsValue.MediaSelectType.VIDEO)
                isDisableImage = true
            }
            else -> {
                updateCaptureImageMode()
            }
        }

    }

    private fun setupCamera() {

        // Runs the whole rebuild on the UI thread. It empties the container, creates a new surface
        // view, builds a recorder from the current sizes and lens, then reapplies the filter and
        // autofocus.
        runOnUiThread {
            val contain = findViewById<FrameLayout>(R.id.flContainerCameraView)
            // Clears any preview left over from an earlier build, so only one surface view is ever
            // attached.
            contain.removeAllViews()
            cameraView = null
            cameraView =
                GLCameraSurfaceView(this).apply {
                    layoutParams?.height = ViewExt.getScreenHeight(context)
                    layoutParams?.width = ViewExt.getScreenWidth(context)
                    setTouchListener(
                        CameraTouchListener(this@FilterCameraActivity)
                    )
                }
            contain.addView(cameraView)
            gpuCameraRecorder =
                GPUCameraRecorderBuilder(this, cameraView!!).cameraRecordListener(
                    cameraRecordListener
                )
                    .videoSize(videoWidth, videoHeight)
                    .cameraSize(cameraWidth, cameraHeight)
                    .lensFacing(lens).build()
            // This must come after the build so the filter is given to the new recorder;
            // updateFilter returns early while mainMode is MODE_RECORDING.
            updateFilter(currentFilterData)
            gpuCameraRecorder?.changeAutoFocus()
            // Replays a pending photo or record action on the new recorder; for ACTION_DEFAULT
            // nothing happens.
            when (currentAction) {
                ACTION_TAKE_PHOTO -> {
                    actionTakePhoto()
                }
                ACTION_RECORD -> {
                    actionStartRecord()
                }


            }
        }
    }

    /**
     * Switches the UI to video mode and scrolls the carousel so that item 4 is centred. The offset
     * is half the screen width minus half of _60sdp; for example, with a 1080 px screen and a 180
     * px item, 540 - 90 = 450. It then moves the global upload type and chat request code from
     * photo to video.
     */
    fun updateVideoMode() {
        mainMode = MODE_VIDEO
        runOnUiThread {
            imgActCamCapture.refreshImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_camera_video,
                    theme
                )
            )
            (rcvFilterCameraMode.layoutManager as TurnLayoutManager)
                .scrollToPositionWithOffset(
                    mainMode,
                    ((ViewExt.getScreenWidth(this) / 2) - (resources.getDimension(R.dimen._60sdp) / 2)).toInt()
                )
        }
        // Only the chat-attachment and add-media types have video counterparts here; every other
        // upload type is left as it is.
        when (AppConstants.currentTypeUpload) {
            AppConstants.TypeUploadApi.PHOTO_ATTACHMENT_CHAT -> {
                AppConstants.updateCurrentTypeUpload(
                    AppConstants.TypeUploadApi.VIDEO_ATTACHMENT_CHAT
                )
            }
            AppConstants.TypeUploadApi.ADD_MEDIA_PHOTO -> {
                AppConstants.updateCurrentTypeUpload(
                    AppConstants.TypeUploadApi.ADD_MEDIA_VIDEO
                )
            }

            else -> {
                // Ignore
            }
        }
        // Keeps the chat screen's pending request in step with the mode, so the chat side expects
        // a video attachment.
        if (ChatManagerFragment.lastRequestActionChat == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal) {
            ChatManagerFragment.lastRequestActionChat =
                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal
        }
    }

    /**
     * Shows the recording icon and the running timer, and hides every control that could change
     * the camera or leave the screen mid-recording.
     */
    fun updateViewForRecord() {
        runOnUiThread {
            imgActCamCapture.refreshImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_camera_recording,
                    theme
                )
            )
            groupFilter.toGone()
            lbFilterCameraRecordTime.toVisible()
            btnFilterCameraChoose.toGone()
            btnFilterCameraSwitchCar.toGone()
            imgActCamRatio.toGone()
            imgActCamGridView.toGone()
            imgActCamFlash.toGone()
            rcvFilterCameraMode.toGone()
        }
    }

    /**
     * The zoom bar works in tenths: progress 10 to 19 calls changeZoomLevel(1), because the
     * division is integer division. With isRemove false it sets up the range, for example maxZoom
     * 4.0 gives bounds 10 to 40, and wires the plus and minus buttons to one step of 10. With
     * isRemove true it only syncs the bar to a zoom level the recorder reported.
     */
    private fun updateZoomView(max: Float, isRemove: Boolean) {
        groupZoom.toVisible()
        val zoomControl = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                gpuCameraRecorder?.changeZoomLevel(progress / 10)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
        if (isRemove) {
            // The listener is detached while progress is set, so mirroring the recorder's zoom
            // does not send the same level straight back to it.
            seekZoom.setOnSeekBarChangeListener(null)
            seekZoom.progress = (max * 10).toInt()
            seekZoom.setOnSeekBarChangeListener(zoomControl)
        } else {
            seekZoom.max = (max * 10).toInt()
            seekZoom.min = 10
            imgZoomIn.setOnClickListener {
                seekZoom.progress = (seekZoom.progress) + 10
            }
            imgZoomOut.setOnClickListener {
                seekZoom.progress = (seekZoom.progress) - 10
            }
            seekZoom.setOnSeekBarChangeListener(zoomControl)
        }
    }

    /**************************
     * Action media
     **************************/


    private fun updateCaptureImageMode() {
        // Mirror of updateVideoMode: it centres carousel item 3 and moves the upload type and chat
        // request code from video back to photo.
        mainMode = MODE_PICTURE
        runOnUiThread {
            imgActCamCapture.refreshImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_camera_photo,
                    theme
                )
            )
            (rcvFilterCameraMode.layoutManager as TurnLayoutManager)
                .scrollToPositionWithOffset(
                    mainMode,
                    ((ViewExt.getScreenWidth(this) / 2) - (resources.getDimension(R.dimen._60sdp) / 2)).toInt()
                )
        }
        when (AppConstants.currentTypeUpload) {
            AppConstants.TypeUploadApi.VIDEO_ATTACHMENT_CHAT -> {
                AppConstants.updateCurrentTypeUpload(
                    AppConstants.TypeUploadApi.PHOTO_ATTACHMENT_CHAT
                )
            }
            AppConstants.TypeUploadApi.ADD_MEDIA_VIDEO -> {
                AppConstants.updateCurrentTypeUpload(
                    AppConstants.TypeUploadApi.ADD_MEDIA_PHOTO
                )
            }

            else -> {
                // Ignore
            }
        }
        if (ChatManagerFragment.lastRequestActionChat == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal) {
            ChatManagerFragment.lastRequestActionChat =
                ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal
        }
    }

    /**
     * Builds seven carousel items, with two blanks on each side, so the real modes land at indices
     * 2, 3 and 4, equal to their mode values. Taps go to handleAction. MiddleItemFinder reports
     * the centred item to FilterModeScrollCallback.
     */
    private fun initFilterCameraMode() {
        val data = ArrayList<FilterCameraModeData>()
        data.add(FilterCameraModeData())
        data.add(FilterCameraModeData())
        data.add(
            FilterCameraModeData(
                MODE_PHOTO,
                R.drawable.ic_camera_mode_gallery,
                true
            )
        )
        data.add(
            FilterCameraModeData(
                MODE_PICTURE,
                R.drawable.ic_camera_fill,
                true
            )
        )
        data.add(
            FilterCameraModeData(
                MODE_VIDEO,
                R.drawable.ic_round_videocam_24,
                true
            )
        )
        data.add(FilterCameraModeData())
        data.add(FilterCameraModeData())

        val layoutManager =
            TurnLayoutManager(this, Gravity.END, 0, 350, 200, false)

        rcvFilterCameraMode?.apply {
            this.layoutManager = layoutManager
            itemAnimator = null
            adapter = AdapterCameraMode(data) { _, callBackData, action ->
                handleAction(callBackData, action)
            }
        }
        rcvFilterCameraMode?.addOnScrollListener(
            MiddleItemFinder(
                rcvFilterCameraMode?.context!!,
                layoutManager,
                0,
                FilterModeScrollCallback(data, this@FilterCameraActivity)
            )
        )
    }


    /****************************************************************************************
     *
     * FILTER
     *
     ***************************************************************************************/
    private var filterVideoAdapter: FilterVideoAdapter? = null
    /**
     * Null when the chosen filter type has no adjuster; updateFilter uses this to show or hide the
     * intensity bar.
     */
    private var adjuster: GIFilterAdjuster? = null

    /**
     * Builds one entry per type in createFilterList. The thumbnail comes from filterImage, or 0
     * when the type has no entry. DEFAULT is labelled "No Filter" and any other type "F" plus its
     * index, so the entry at index 3 reads "F3".
     */
    private fun initFilterView() {
        val source = ArrayList<GLFilterTypeDataJ>()
        val filterList = GLFilterType.createFilterList()
        for (i in filterList.indices) {
            val filter = filterList[i]
            source.add(
                GLFilterTypeDataJ(
                    filter,
                    GLFilterTypeDataJ.filterImage[filter] ?: 0,
                    if (filter.name == GLFilterType.DEFAULT.name) "No Filter" else "F$i"
                )
            )
        }
        // Taps go to handleAction, whose CHOOSE_ITEM branch casts the data to GLFilterTypeDataJ
        // and calls updateFilter.
        filterVideoAdapter = FilterVideoAdapter(source) { _, data, type ->
            handleAction(data, type)
        }
        rcFilterCameraList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterVideoAdapter
            itemAnimator = null
        }
    }


    /*****************************************************************************************
     *                                     LISTENER
     *****************************************************************************************/

    fun initListener() {
        btnFilterCameraSwitchCar.setOnClickListener { switchCamera() }
        btnFilterCameraChoose.setOnClickListener { actionFilter() }
        imgActCamCapture.setOnClickListener { handleChangeCameraMode() }
        imgActCamFlash.setOnClickListener { actionFlash() }
        imgActCamClose.setOnClickListener { onBackClick() }
        imgActCamGridView.setOnClickListener { actionShowHideGrid() }
        // Passes the current ratio code, which actionChangeRatio advances to the next one.
        imgActCamRatio.setOnClickListener {
            actionChangeRatio(cameraMode)
        }
    }

    /**
     * The capture button's meaning depends on mainMode: photo asks for confirmation, video starts
     * a recording, and recording stops it. MODE_PHOTO does nothing here.
     */
    private fun handleChangeCameraMode() {
        when (mainMode) {
            MODE_PICTURE -> {
                actionTakePhoto()
            }
            MODE_VIDEO -> {
                actionStartRecord()
            }
            MODE_RECORDING -> {
                actionStopRecord()
            }
        }
    }

    /**
     * Opening the filter panel hides the intensity bar and the mode carousel. Closing it brings
     * back only the carousel; the bar becomes visible again only through updateFilter.
     */
    private fun actionFilter() {
        if (groupFilter.visibility != View.VISIBLE) {
            groupFilter.toVisible()
            seekFilterCamera.toGone()
            tvFilterStateTitle.text =
                getString(R.string.lb_collapse_filter)
            imgFilterCollapse.setImageResource(R.drawable.ic_collapse_filter)
            rcvFilterCameraMode.toGone()
        } else {
            groupFilter.toGone()
            tvFilterStateTitle.text =
                getString(R.string.lb_choose_filter)
            imgFilterCollapse.setImageResource(R.drawable.ic_choose_filter)
            rcvFilterCameraMode.toVisible()
        }
    }

    /**
     * Cycles full → 1:1 → 3:4 → full. It resizes the preview container, for example to 1080x1080,
     * 1080x1440 or 1080 by screen height, and then releases the camera so the rebuild uses the
     * matching recorder size.
     */
    private fun actionChangeRatio(mode: Int) {
        runOnUiThread {
            val contraintSet = ConstraintSet()
            contraintSet.clone(vFilterContainer)
            when (mode) {
                CAMERA_FULL -> {
                    cameraMode = CAMERA_1_1
                    imgActCamRatio.refreshImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_camera_creen_1_1,
                            theme
                        )

                    )
                    contraintSet.constrainHeight(
                        flContainerCameraView.id,
                        ViewExt.getScreenWidth(this)
                    )
                    contraintSet.constrainWidth(
                        flContainerCameraView.id,
                        ViewExt.getScreenWidth(this)
                    )

                }
                CAMERA_1_1 -> {
                    cameraMode = CAMERA_3_4
                    imgActCamRatio.refreshImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_camera_creen_3_4,
                            theme
                        )
                    )
                    contraintSet.constrainWidth(
                        flContainerCameraView.id,
                        ViewExt.getScreenWidth(this)
                    )
                    contraintSet.constrainHeight(
                        flContainerCameraView.id,
                        ViewExt.getScreenWidth(this) * 4 / 3
                    )
                }
                else -> {
                    cameraMode = CAMERA_FULL
                    imgActCamRatio.refreshImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_camera_creen_full,
                            theme
                        )
                    )
                    contraintSet.constrainHeight(
                        flContainerCameraView.id,
                        ViewExt.getScreenHeight(this)
                    )
                    contraintSet.constrainWidth(
                        flContainerCameraView.id,
                        ViewExt.getScreenWidth(this)
                    )
                }

            }
            // The sizes are written before the release, so the rebuild triggered through
            // onCameraThreadFinish reads the new ratio.
            changeVideoSize(cameraMode)
            contraintSet.applyTo(vFilterContainer)
            // The flag is already true when releaseCamera runs, so the thread-finish callback that
            // follows the release rebuilds the camera.
            toggleClick = true
            releaseCamera()
        }

    }

    /**
     * Width is always the screen width. Height is width*16/9 for full, width for 1:1, and
     * width*4/3 for any other code. Multiplying before dividing keeps integer results exact for
     * common widths: 1080 gives 1920, 1080 or 1440.
     */
    private fun changeVideoSize(mode: Int) {
        val width: Int
        val height: Int
        when (mode) {
            CAMERA_FULL -> {
                width = ViewExt.getScreenWidth(this)
                height = ViewExt.getScreenWidth(this) * 16 / 9
            }
            CAMERA_1_1 -> {
                width = ViewExt.getScreenWidth(this)
                height = ViewExt.getScreenWidth(this)
            }
            else -> {
                width = ViewExt.getScreenWidth(this)
                height = ViewExt.getScreenWidth(this) * 4 / 3
            }
        }
        cameraWidth = width
        cameraHeight = height
        videoWidth = width
        videoHeight = height
    }

    /**
     * Toggles the grid overlay and sets the icon to match its new state.
     */
    private fun actionShowHideGrid() {
        if (vFilterCameraGrip.visibility != View.VISIBLE) {
            vFilterCameraGrip.toVisible()
            imgActCamGridView.refreshImageDrawable(
                ContextCompat.getDrawable(
                    this@FilterCameraActivity.applicationContext,
                    R.drawable.ic_camera_grid_on
                )
            )
        } else {
            vFilterCameraGrip.toGone()
            imgActCamGridView.refreshImageDrawable(
                ContextCompat.getDrawable(
                    this@FilterCameraActivity.applicationContext,
                    R.drawable.ic_camera_grid_off
                )
            )
        }
    }

    /**
     * Opens a confirmation dialog instead of shooting at once; the two callbacks passed are
     * CaptureCallback built on this activity and NoOpCallback.
     */
    private fun actionTakePhoto() {
        runOnUiThread {
            CustomDialogChat.showCustomDialog(
                this,
                getString(R.string.lb_notice),
                getString(R.string.lb_confirm_take_photo),
                getString(R.string.lb_use),
                getString(R.string.lb_retavke_photo),
                CaptureCallback(this),
                NoOpCallback
            )
        }
    }

    /**
     * mainMode is set first so that filter and orientation changes are ignored from here on. The
     * method builds a path under the app video folder and starts the chronometer. switchMode then
     * asks for permissions before the recorder actually starts. A timer repeated each second then
     * checks the growing file.
     */
    private fun actionStartRecord() {
        mainMode = MODE_RECORDING
        filterVideoAdapter?.updateRecording(true)
        videoFilePath =
            FileKUtils.getGetVideoPath(applicationContext) + "/" + createVideoName(filterName.name)
        lbFilterCameraRecordTime?.base = SystemClock.elapsedRealtime()
        lbFilterCameraRecordTime?.start()
        switchMode(MODE_RECORDING)
        // Observable.timer emits once after 1000 ms, and repeat resubscribes, so the check runs
        // about once per second on the main thread. File.length returns 0 while the file does not
        // exist yet, so early ticks never stop the recording.
        timer = Observable.timer(
            1000,
            TimeUnit.MILLISECONDS
        ).subscribeOn(Schedulers.newThread())
            .repeat()
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                val file = File(videoFilePath)
                Log.d(TAG, "VIDEo SIZE ${file.length()}")
                // Stop 2 MB before the 100 MB limit
                if (file.length() >= FileKUtils.FILE_IN_100_MB - 2 * 1024 * 1024) {
                    actionStopRecord()
                }
            }
    }

    /**
     * Stops the chronometer, the recorder and the size timer. mainMode stays MODE_RECORDING; the
     * recording ends the screen through onVideoFileReady, which returns the file.
     */
    private fun actionStopRecord() {
        lbFilterCameraRecordTime?.stop()
        gpuCameraRecorder?.stop()
        timer?.dispose()
    }

    /**
     * Central mode switch used by the carousel and by actionStartRecord. MODE_PHOTO first switches
     * to picture mode and then opens the local media picker. The picker opens even when the inner
     * call returns early because image is disabled. The recursion ends because the MODE_PICTURE
     * branch never calls switchMode.
     */
    fun switchMode(type: Int) {
        when (type) {
            MODE_RECORDING, MODE_VIDEO -> {
                if (isDisableVideo) return
                checkPermission(type)

            }
            MODE_PHOTO -> {
                // Add media
                switchMode(
                    MODE_PICTURE

                )
                openSelectImageVideoLocal()
            }
            MODE_PICTURE -> {
                if (isDisableImage) return
                AppConstants.switchCameraModifiedPost(true)
                updateCaptureImageMode()
            }

        }
    }


    /**
     * A back press first closes the media picker if it is open. Otherwise it marks backClick,
     * resets the global upload type to NONE and releases the camera before finishing. With no
     * fromTag, no result is set, so the caller receives RESULT_CANCELED without data.
     */
    private fun onBackClick() {
        if (vFilterCameraSelectImage.visibility == View.VISIBLE) {
            closeSelectImage()
            return
        }
        backClick = true
        AppConstants.updateCurrentTypeUpload(
            AppConstants.TypeUploadApi.NONE

        )
        releaseCamera()
        if (fromTag != null) {
            val output = Intent()
            output.putExtra(
                "KEY_PASS_ACTION_MAIN",
                fromTag
            )
            setResult(Activity.RESULT_CANCELED, output)

        }
        finish()
    }

    /**
     * Does nothing when the recorder reports no flash. Otherwise it toggles the flash, shows
     * ic_flash_off while flashMode is true and ic_flash_on otherwise, and asks for autofocus
     * again.
     */
    private fun actionFlash() {
        if (gpuCameraRecorder?.isFlashSupport == true) {
            gpuCameraRecorder?.switchFlashMode()
            if (gpuCameraRecorder?.flashMode == true) {
                runOnUiThread {
                    imgActCamFlash.refreshImageDrawable(
                        ContextCompat.getDrawable(applicationContext, R.drawable.ic_flash_off)

                    )
                }
            } else {
                runOnUiThread {
                    imgActCamFlash.refreshImageDrawable(
                        ContextCompat.getDrawable(applicationContext, R.drawable.ic_flash_on)

                    )
                }
            }
            gpuCameraRecorder?.changeAutoFocus()
        }
    }

    /**
     * Releases with toggleClick set, so the camera is rebuilt, then flips the lens that
     * setupCamera will read. The label is set to the lens being switched away from.
     */
    private fun switchCamera() {
        toggleClick = true
        releaseCamera()

        if (lens == LensFacing.BACK) {
            tvFilterCameraSwitchText.text = getString(R.string.lb_back_camera)
            lens = LensFacing.FRONT
        } else {
            tvFilterCameraSwitchText.text = getString(R.string.lb_front_camera)
            lens = LensFacing.BACK
        }
    }

    /**
     * Ignored during a recording. Otherwise it builds a fresh GL filter for the type, records it
     * as current, gives it to the recorder and creates an adjuster. Resetting the bar to 50 fires
     * onProgressChanged when the bar was elsewhere, so the new filter is adjusted to 50.
     */
    private fun updateFilter(data: GLFilterTypeDataJ) {
        // Ignore change filer
        if (mainMode == MODE_RECORDING) {
            return
        }
        this.filter = GLFilterType.createGlFilter(data.type, this.applicationContext)
        this.currentFilterData = data
        this.filterName = data.type
        gpuCameraRecorder?.filter = filter
        adjuster = GLFilterType.createFilterAdjuster(data.type)
        if (adjuster != null) {
            seekFilterCamera.toVisible()
            seekFilterCamera.progress = 50
        } else {
            seekFilterCamera.toGone()
        }
    }

    /**
     * Pauses the surface view, then stops and releases the recorder, then detaches the view. Each
     * step nulls its field, so repeated calls, such as onPause followed by onStop, are harmless
     * no-ops.
     */
    private fun releaseCamera() {
        cameraView?.let {
            cameraView?.onPause()
        }
        gpuCameraRecorder?.let {
            gpuCameraRecorder?.stop()
            gpuCameraRecorder?.release()
            gpuCameraRecorder = null
        }
        cameraView?.let {
            flContainerCameraView?.removeView(cameraView)
            cameraView = null
        }
    }

    /****************************************************************************************
     *
     * RATIO
     *
     ***************************************************************************************/

    private fun updateRecorder() {
        if (currentOrientation == Rotation.ROTATION_90 || currentOrientation == Rotation.ROTATION_270) {
            cameraWidth = DEFAULT_HEIGHT
            cameraHeight = DEFAULT_WIDTH
            videoWidth = DEFAULT_HEIGHT
            videoHeight = DEFAULT_WIDTH
        }
        if (currentOrientation == Rotation.NORMAL || currentOrientation == Rotation.ROTATION_180) {
            cameraWidth = DEFAULT_WIDTH
            cameraHeight = DEFAULT_HEIGHT
            videoWidth = DEFAULT_WIDTH
            videoHeight = DEFAULT_HEIGHT
        }
        toggleClick = true
        releaseCamera()
    }


    /***************************************************************************************
     *
     * CALLBACK
     ***************************************************************************************/

    private val cameraRecordListener = object : CameraRecordListener {
        override fun onGetFlashSupport(flashSupport: Boolean) {
            Log.d(TAG, "onGetFlashSupport $flashSupport")
            runOnUiThread {
                if (flashSupport) {
                    imgActCamFlash.toVisible()
                } else {
                    imgActCamFlash.toGone()
                }
            }
        }

        override fun onGetCameraMaxZoom(maxZoom: Float) {
            // A maximum of zero or less means the zoom controls are never set up for this camera.
            if (maxZoom > 0.0f) {
                runOnUiThread {
                    updateZoomView(maxZoom, false)
                }

            }
        }

        override fun onGetCameraZoomChange(zoomLevel: Float) {
            runOnUiThread {
                // Syncs the bar to a zoom level the recorder reported, through the branch that
                // does not echo the change back.
                updateZoomView(zoomLevel, true)
            }
        }

        override fun onRecordStart() {
            Log.d(
                TAG,
                "onRecordStart"
            )
        }

        override fun onError(exception: Exception?) {
            exception?.printStackTrace()
            Log.d(TAG, "onError")
        }

        override fun onRecordComplete() {
            Log.d(TAG, "onRecordComplete")
        }

        // This is the rebuild point for releases that asked for one. The flag is cleared either
        // way, so one release produces at most one rebuild.
        override fun onCameraThreadFinish() {
            Log.d(TAG, "onCameraThreadFinish")
            if (toggleClick) {
                runOnUiThread { setupCamera() }
            }
            toggleClick = false
        }

        // Unless the user backed out, it hands the recorded path to FileKUtils.saveVideoToStream
        // and returns it as a camera capture (isFromLib false), which finishes the activity.
        override fun onVideoFileReady() {
            Log.d(TAG, "onVideoFileReady")
            if (!backClick) {
                Log.d(TAG, "onVideoFileReady startPostWithOutPreview")
                FileKUtils.saveVideoToStream(applicationContext, videoFilePath)
                startPostWithOutPreview(videoFilePath, false)
            }



        }
    }


    /****************************************************************************************
     *
     * CAMERA CAPTURE
     *
     ***************************************************************************************/

    // Take picture then update to view
    fun captureBitmap(bitmapReadyCallbacks: ImageFilterUtils.BitmapReadyCallbacks) {
        pbCameraLoading?.toVisible()
        imgActCamCapture?.disableClick()
        runOnUiThread {
            gpuCameraRecorder?.takeShot(currentOrientation) { bitmap ->
                bitmapReadyCallbacks.onBitmapReady(bitmap)
            }
        }

    }


    /****************************************************************************************
     *
     * MEDIA UPLOAD
     *
     ***************************************************************************************/
    private fun handleAction(data: CallBackData?, type: ActionClick?) {
        Log.d(TAG, "doingActionClick :: $type")
        when (type) {
            ActionClick.REQUEST_LOCAL_MEDIA_DONE -> {

                val localMediaData = data?.data as? LocalMediaData ?: return
                if (localMediaData.path.isEmpty()) {
                    return
                }
                when (localMediaData.type) {
                    ConstantsValue.FileType.VIDEO.value -> {
                        if (AppConstants.currentTypeUpload == AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO) {
                            AppConstants.updateCurrentTypeUpload(
                                AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO
                            )
                        }
                        if (AppConstants.currentTypeUpload == AppConstants.TypeUploadApi.EDIT_POST_HAS_PHOTO) {
                            AppConstants.updateCurrentTypeUpload(
                                AppConstants.TypeUploadApi.EDIT_POST_HAS_VIDEO
                            )
                        }
                        // A library video is passed with isFromLib false, so it is stored as the
                        // video upload and no preview is requested.
                        startPostWithOutPreview(localMediaData.path, false)
                    }
                    ConstantsValue.FileType.IMAGE.value -> {
                        if (AppConstants.currentTypeUpload == AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO) {
                            AppConstants.updateCurrentTypeUpload(
                                AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO
                            )
                        }
                        if (AppConstants.currentTypeUpload == AppConstants.TypeUploadApi.EDIT_POST_HAS_VIDEO) {
                            AppConstants.updateCurrentTypeUpload(
                                AppConstants.TypeUploadApi.EDIT_POST_HAS_PHOTO
                            )
                        }

                        // A library image is passed with isFromLib true: it is not stored in
                        // AppConstants, and KEY_IS_NEED_PREVIEW is set to true.
                        startPostWithOutPreview(localMediaData.path, true)
                    }
                    else -> {
                        // Ignore
                    }
                }
            }
            ActionClick.CHOOSE_ITEM -> {
                updateFilter((data?.data as GLFilterTypeDataJ))
            }
            ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION -> {
                vFilterCameraSelectImage.refreshGroup()
            }
            ActionClick.ON_CLICK_BACK -> {
                closeSelectImage()
            }
            // Falls back to MODE_PHOTO, which opens the local picker, whenever the callback data
            // is not a FilterCameraModeData.
            ActionClick.ACTION_FILTER_CHANGE_MODE -> {
                val change =
                    if (data?.data is FilterCameraModeData) data.data.position else MODE_PHOTO
                switchMode(change)
            }
            else -> {
                // Ignore
            }
        }

    }

    /**
     * Slides the picker up over vFilterContainer; the end of the animation comes back as
     * ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION. The picker is set to single selection with
     * no camera tile, its car icon is hidden, and its done button shows lb_next.
     */
    private fun openSelectImageVideoLocal() {
        Log.d(TAG, "openSelectImageVideoLocal")
        vFilterCameraSelectImage?.let {
            it.slideUpVisible(
                vFilterContainer,
                ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION
            ) { _, data, type -> handleAction(data, type) }
        }
        vFilterCameraSelectImage?.setSingle(true)
        vFilterCameraSelectImage?.setLimitSelect(-1)
        vFilterCameraSelectImage?.setShowCamera(false)
        vFilterCameraSelectImage?.initMediaLocalView(lifecycleScope) { _, data, type ->
            handleAction(data, type)
        }
        vFilterCameraSelectImage?.findViewById<ViewIconTouch>(R.id.imgMediaLocalCar)?.toGone()
        vFilterCameraSelectImage?.findViewById<AppCompatTextView>(R.id.tvMediaLocalDone)?.toVisible()
        vFilterCameraSelectImage?.findViewById<AppCompatTextView>(R.id.tvMediaLocalDone)
            ?.text = getString(R.string.lb_next)

    }

    /**
     * Reached from a back press or ON_CLICK_BACK. The selection is reset before the panel slides
     * out, so the next open starts empty.
     */
    private fun closeSelectImage() {
        Log.d(TAG, "closeSelectImage")
        vFilterCameraSelectImage?.resetAll()
        vFilterCameraSelectImage?.let { item ->
            item.slideUpInVisible(
                vFilterContainer
            )

        }
    }


    /**
     * File name built from a prefix, the lowercased name and the epoch milliseconds, for example
     * IMG_default_<millis>.png for the DEFAULT filter.
     */
    fun createImageName(actionName: String): String {
        return "IMG_${actionName.lowercase(Locale.getDefault())}_${System.currentTimeMillis()}.png"
    }

    private fun createVideoName(actionName: String): String {
        return "VIDEO_${actionName.lowercase(Locale.getDefault())}_${System.currentTimeMillis()}.mp4"
    }

    /**
     * For camera captures (isFromLib false), the path is stored as the pending photo or video
     * upload, chosen by the global upload type; other types store nothing. The path always goes
     * back under KEY_URI_IMAGE, even for video. The library and via-photo flags are always false,
     * and the need-preview flag follows isFromLib.
     */
    fun startPostWithOutPreview(fileUri: String, isFromLib: Boolean) {
        val extras = Bundle()
        if (!isFromLib) {
            when (AppConstants.currentTypeUpload) {
                AppConstants.TypeUploadApi.NEW_POST_PHOTO_ONLY,
                AppConstants.TypeUploadApi.EDIT_POST_PHOTO_ONLY, AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO,
                AppConstants.TypeUploadApi.EDIT_POST_HAS_PHOTO -> {
                    AppConstants.updateFilePhotoUpload(
                        UploadImageResponse(
                            UploadImageChild(UploadImageData(local = fileUri))
                        )
                    )
                }
                AppConstants.TypeUploadApi.NEW_POST_VIDEO_ONLY,
                AppConstants.TypeUploadApi.EDIT_POST_VIDEO_ONLY, AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO,
                AppConstants.TypeUploadApi.EDIT_POST_HAS_VIDEO -> {
                    AppConstants.updateFileVideoUpload(
                        UploadResponse(UploadData(local = fileUri))
                    )
                }
                else -> {
                    // Ignore
                }
            }
        }
        extras.putString(
            AppConstants.KeyPassData.KEY_URI_IMAGE.name,
            fileUri
        )
        extras.putBoolean(AppConstants.KeyPassData.KEY_IS_FROM_LIBRARY.name, false)
        extras.putBoolean(AppConstants.KeyPassData.KEY_IS_POST_VIA_PHOTO.name, false)
        extras.putBoolean(AppConstants.KeyPassData.KEY_IS_NEED_PREVIEW.name, isFromLib)
        val data = Intent().putExtras(extras)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Opens the video editor with the path and preview flag; the EDIT_VIDEO branch of
     * onActivityResult reads the same two keys back.
     */
    private fun startEditVideo(fileUri: String, isFromLib: Boolean) {
        val main = Intent(this, VideoEditorActivity::class.java)
        main.putExtra(
            "KEY_EDIT_VIDEO_PATH",
            fileUri
        )
        main.putExtra(
            "KEY_EDIT_VIDEO_PREVIEW",
            isFromLib
        )
        startActivityForResult(main, AppConstants.TypeUploadApi.EDIT_VIDEO.requestCode)
    }

    /**
     * Crop results return the cropped URI only when AppConstants.isNeedCropImage is true. Login
     * and register screens end this activity unless they return OK. An edited video is passed on,
     * and an empty path shows a toast. Any other request code finishes without setting a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(
            TAG,
            " onActivityResult 1 ${AppConstants.currentTypeUpload}"
        )
        Log.d(
            TAG,
            " onActivityResult $resultCode"
        )
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A crop screen that returns no data ends this activity as well.
            if (data == null) {
                finish()
                return
            }
            val result = CropImage.getActivityResult(data)
            val resultUri = result.uri

            if (AppConstants.isNeedCropImage()) {
                val extras = Bundle()
                extras.putString(
                    AppConstants.KeyPassData.KEY_URI_IMAGE.name,
                    resultUri.toString()
                )
                val data = Intent().putExtras(extras)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            return
        }

        if (requestCode == AppConstants.TypeUploadApi.REQUEST_OPEN_LOGIN_SCREEN.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d(
                    TAG,
                    "  REQUEST_OPEN_LOGIN_SCREEN RESULT_OK"
                )
            } else {
                Log.d(
                    TAG,
                    "  REQUEST_OPEN_LOGIN_SCREEN RESULT_CANCELED"
                )
                finish()
            }
            return
        }
        if (requestCode == AppConstants.TypeUploadApi.REQUEST_OPEN_REGISTER_SCREEN.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d(
                    TAG,
                    "  REQUEST_OPEN_REGISTER_SCREEN RESULT_OK"
                )
            } else {
                Log.d(
                    TAG,
                    "  ity REQUEST_OPEN_REGISTER_SCREEN RESULT_CANCELED"
                )
                finish()
            }
            return
        }
        if (requestCode == AppConstants.TypeUploadApi.EDIT_VIDEO.requestCode) {
            val filePath =
                data?.getStringExtra("KEY_EDIT_VIDEO_PATH") ?: ""
            // An empty path, whether from missing data or a missing extra, keeps the camera open
            // and shows a toast instead of returning.
            if (filePath.isNotEmpty()) {
                startPostWithOutPreview(
                    filePath,
                    data?.getBooleanExtra(
                        "KEY_EDIT_VIDEO_PREVIEW",
                        false
                    ) ?: false
                )
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.lb_error_invalid_data),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        finish()
    }

    /**
     * Requests camera, microphone and storage access in one prompt. On grant, video mode updates
     * the UI, and recording starts the recorder on the videoFilePath that actionStartRecord
     * prepared. A decline falls back to picture mode, and a permanent denial also shows the denial
     * dialog.
     */
    private fun checkPermission(type: Int) {
        askPermission(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            when (type) {
                MODE_VIDEO -> updateVideoMode()
                MODE_RECORDING -> {
                    gpuCameraRecorder?.start(videoFilePath)
                    updateViewForRecord()
                }
            }

        }.onDeclined { e ->
            switchMode(MODE_PICTURE)
            Log.v("CreatePostNewDesign", "onDeclined $e")
        }.runtimePermission.onForeverDenied { result ->
            Log.v("CreatePostNewDesign", "onForeverDenied $result")
            switchMode(MODE_PICTURE)
            DialogKUtil.showPermissionDenyDialog(this, result)
        }
    }
}
