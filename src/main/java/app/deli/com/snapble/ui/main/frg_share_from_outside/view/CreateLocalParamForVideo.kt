/*
 * Fills a local video's thumbnail, duration and ratio in place and stores the result as the
 * fragment's current file data. It then starts an upload of the thumbnail through the presenter.
 * The same object that was passed in is returned.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view

import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.VideoUtil
import java.io.File

class CreateLocalParamForVideo(private val file: LocalMediaData, private val outside: FrgShareFromOutside) {
    suspend fun invoke(): LocalMediaData{
        // apply mutates the passed-in LocalMediaData, so the caller's object and the result are
        // the same instance.
        val result = file.apply {
            val video = outside.context?.let { context -> VideoUtil.getVideoThumbnail(context, path) }
            localThumbImage = video
            // The value from getVideoDuration is divided by 1000 before it is stored.
            duration = VideoUtil.getVideoDuration(path)/1000
            ratido = VideoUtil.getVideoRatio(path)
        }
        // The current data is updated before the upload starts, so it already holds the filled
        // fields when the upload is sent.
        outside.updateCurrentData(FrgShareFromOutside.KEY_GET_CURRENT_FILE_DATA, result)
        // The upload is skipped if the fragment is detached, matching the null context tolerated
        // above.
        outside.context?.let { context -> outside.presenter.pServerUploadFileMedia(context, File(result.localThumbImage ?:""), result.localThumbImage) }
        return result
    }
}
