/*
 * Logs each trim callback for the fragment's video. Both a finished trim and an error start the
 * upload.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view

import app.deli.com.snapble.services.video_edit.interfaces.OnTrimVideoListener

import com.github.dhl.linkablelog.Log

class VideoTrimListener(private val fragment: FrgEditPost) : OnTrimVideoListener {
    override fun onTrimStarted() {
        Log.e("FrgEditPost", "onTrimStarted")
    }

    override fun getResult(videoUrl: String) {
        // Stores the trimmed path in the first media item before the upload starts, so
        // editArrMedia must not be empty.
        fragment.editArrMedia[0].localPreviewVideo = videoUrl
        Log.d("FrgEditPost", "createLocalVideoParam videoUrl= $videoUrl")
        fragment.startUploadFileToServer()
    }

    override fun cancelAction() {
        Log.e("FrgEditPost", "cancelAction")
    }

    override fun onError(message: String) {
        Log.e("FrgEditPost", "onError $message")
        // On error the upload still starts, using whatever preview path the first item already
        // holds.
        fragment.startUploadFileToServer()
    }
}
