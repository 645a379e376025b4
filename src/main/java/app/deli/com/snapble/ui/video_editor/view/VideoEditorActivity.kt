/*
 * Screen that trims a video and hands a file path back to its caller. It reads the source path and
 * a preview flag from the launching intent and loads that path into a VideoTrimmer. On save, it
 * asks the trimmer to write a new "trim_" file. When the trimmer reports a result, that output
 * path replaces the source path and the screen closes. Every exit goes through onCloseActivity,
 * which reports RESULT_OK with whatever path is current and the unchanged preview flag.
 */
package app.deli.com.snapble.ui.video_editor.view

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.services.video_edit.interfaces.OnTrimVideoListener
import app.deli.com.snapble.services.video_edit.interfaces.OnVideoListener
import app.deli.com.snapble.services.video_edit.views.VideoTrimmer
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.video_editor.contract.IVideoEditorContract
import app.deli.com.snapble.ui.video_editor.presenter.VideoEditorPresenter
import app.deli.com.snapble.util.FileKUtils

import com.github.dhl.linkablelog.Log

import javax.inject.Inject

class VideoEditorActivity : CoreNavigationActivity(), IVideoEditorView,
    OnTrimVideoListener, OnVideoListener {

    override fun getContentViewId(): Int {
        return R.layout.layout_video_editor_activity
    }

    /**
     * Accessing this lateinit property before injection throws, so injection must finish before
     * initPresenter uses it.
     */
    @Inject
    lateinit var presenter: VideoEditorPresenter<IVideoEditorView, IVideoEditorContract>

    val TAG = "VideoEditorActivity"
    /**
     * Holds the source path from the intent until getResult swaps in trimmedFilePath. initView
     * also reads it, so getPassKeyData must have filled it first.
     */
    private var videoFilePath = ""
    private var isPreview = false
    /**
     * Empty until onSaveVideo builds the output path.
     */
    private var trimmedFilePath = ""


    override fun initPresenter() {
        presenter.onAttach(this)
        initView()
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    /**
     * The trimmer's cancel handler and destroy run only after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<VideoTrimmer>(R.id.videoTrimmer).apply {
            onCancelClicked()
            destroy()
        }
    }

    override fun getPassKeyData() {
        // A missing extras bundle or key becomes an empty string through orEmpty, and the check
        // below treats that as an error.
        videoFilePath = intent?.extras?.getString(KEY_EDIT_VIDEO_PATH, null).orEmpty()
        isPreview = intent?.extras?.getBoolean(KEY_EDIT_VIDEO_PREVIEW, false) ?: false

        // With no path, the screen shows a toast and closes at once, yet it still returns
        // RESULT_OK, with an empty path.
        if (videoFilePath.isEmpty()) {
            Toast.makeText(this, getString(R.string.lb_video_error), Toast.LENGTH_SHORT).show()
            onCloseActivity()
        }
    }

    override fun initData() {
        initListener()
    }

    override fun onTrimStarted() {
        Log.e(TAG, "onTrimStarted")
    }

    /**
     * videoUrl is ignored; the caller receives videoFilePath, which is set here to the trim output
     * that onSaveVideo chose.
     */
    override fun getResult(videoUrl: String) {
        Log.e(TAG, "getResult")
        videoFilePath = trimmedFilePath
        onCloseActivity()
    }

    override fun cancelAction() {
        Log.e(TAG, "cancelAction")
    }

    /**
     * Errors are only logged and the message is not shown, so a failed trim leaves the screen open
     * with the original path.
     */
    override fun onError(message: String) {
        Log.e(TAG, "onError")
    }

    override fun onVideoPrepared() {
        Log.e(TAG, "onVideoPrepared")
    }

    private fun initView() {
        findViewById<VideoTrimmer>(R.id.videoTrimmer).apply {
            // Registers this activity for trim and video callbacks, loads videoFilePath, and sets
            // the duration limits to 59 maximum and 0 minimum in the trimmer's own units.
            setOnTrimVideoListener(this@VideoEditorActivity)
                .setOnVideoListener(this@VideoEditorActivity)
                .setVideoURI(videoFilePath)
                .setVideoInformationVisibility(true)
                .setMaxDuration(59)
                .setMinDuration(0)
        }
    }

    /**
     * Save starts a trim that closes the screen only later, through getResult. Close returns at
     * once with the path currently held, which is the original one unless a trim has finished.
     */
    fun initListener() {
        findViewById<AppCompatTextView>(R.id.tvEditVideoSave).setOnClickListener {
            onSaveVideo()
        }

        findViewById<CustomTouchableView>(R.id.btnEditCameraClose).setOnClickListener {
            onCloseActivity()
        }
    }

    /**
     * Returns the path and preview flag. The path is the original one unless a trim has finished.
     */
    private fun onCloseActivity() {
        Intent().apply {
            putExtra(KEY_EDIT_VIDEO_PATH, videoFilePath)
            putExtra(KEY_EDIT_VIDEO_PREVIEW, isPreview)
            // The result is set before finish, so the caller receives these extras.
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    private fun onSaveVideo() {
        // The output is "trim_" plus the name from getFileNameFromUrl, inside the getGetVideoPath
        // directory. videoFilePath keeps the original path until trimming ends.
        trimmedFilePath = FileKUtils.getGetVideoPath(applicationContext) + "/"+"trim_" + FileKUtils.getFileNameFromUrl(videoFilePath)
        // The trim is started here but this method does not close the screen; closing waits for
        // the trimmer to call getResult.
        findViewById<VideoTrimmer>(R.id.videoTrimmer).onSaveVideo(trimmedFilePath)
    }

    companion object {
        /**
         * The same keys name both the incoming and the returned extras, so the caller reads the
         * result under the names it sent.
         */
        const val KEY_EDIT_VIDEO_PATH = "KEY_EDIT_VIDEO_PATH"
        const val KEY_EDIT_VIDEO_PREVIEW = "KEY_EDIT_VIDEO_PREVIEW"
    }
}
