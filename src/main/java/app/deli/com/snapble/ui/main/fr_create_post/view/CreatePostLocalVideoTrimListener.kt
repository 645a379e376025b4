package app.deli.com.snapble.ui.main.fr_create_post.view

import app.deli.com.snapble.services.video_edit.interfaces.OnTrimVideoListener

import com.github.dhl.linkablelog.Log

/**
 * Receives trim callbacks for the post's local video and logs each one. A result stores the
 * trimmed path as the first media item's local preview and then starts the upload. An error starts
 * the upload too, with no preview stored.
 */
class CreatePostLocalVideoTrimListener(private val fragment: CreatePostNewDesignFragment) : OnTrimVideoListener {
    override fun onTrimStarted() {
        Log.d("CreatePostNewDesign", "onTrimStarted")
    }

    override fun getResult(videoUrl: String) {
        runCatching {
            // Assumes item 0 is the local video. If the list is empty, runCatching drops the
            // error and no upload starts.
            val data = fragment.createPostMedia[0]
            data.localPreviewVideo = videoUrl
            Log.d("CreatePostNewDesign", "createLocalVideoParam videoUrl= $videoUrl")
            fragment.startUploadFileToServer()
        }
    }

    override fun cancelAction() {
        Log.d("CreatePostNewDesign", "cancelAction")
    }

    override fun onError(message: String) {
        Log.d("CreatePostNewDesign", "onError $message")
        // A failed trim does not stop posting: the upload still starts.
        fragment.startUploadFileToServer()
    }
}
