/*
 * Static helpers that open a video path with MediaMetadataRetriever to read its duration, pixel
 * size or first frame, always releasing the retriever in a finally block. getVideoThumbnail
 * decodes on the IO dispatcher and hands the frame to FileKUtils.storeImage. getVideoReview reads
 * the duration, then has VideoOptions trim a 5-second clip that starts at the midpoint, reporting
 * through the listener.
 */
package app.deli.com.snapble.util

import android.content.Context
import android.media.MediaMetadataRetriever
import app.deli.com.snapble.services.video_edit.interfaces.OnTrimVideoListener
import app.deli.com.snapble.services.video_edit.utils.TrimVideoUtils
import app.deli.com.snapble.services.video_edit.utils.VideoOptions
import com.github.dhl.linkablelog.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoUtil {
    companion object {
        const val TAG = "VideoUtil"
        fun getVideoDuration(videoUrl: String): Long {
            // An empty path returns 0 before any retriever is created.
            if (videoUrl.isEmpty()) return 0
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(videoUrl)
                // Duration metadata is in milliseconds; it is parsed as Int, then widened to Long.
                return mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    .toInt().toLong()
            } finally {
                // Release runs even when setDataSource or parsing throws; the exception still
                // reaches the caller.
                mediaMetadataRetriever.release()
            }
        }

        suspend fun getVideoThumbnail(context: Context?, videoUrl: String?): String? {
            // Decoding runs on the IO dispatcher, so the suspending caller's thread is not
            // blocked.
            return withContext(Dispatchers.IO) {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                val frame = try {
                    mediaMetadataRetriever.setDataSource(videoUrl)
                    // With time 0 and OPTION_CLOSEST_SYNC, the result is the sync frame nearest
                    // the start.
                    mediaMetadataRetriever.getFrameAtTime(
                        0,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                } finally {
                    mediaMetadataRetriever.release()
                }
                // A null context makes the whole block return null, but only after the frame has
                // been decoded.
                FileKUtils.storeImage(context ?: return@withContext null, frame)
            }
        }

        // Returns "width:height" of the video
        fun getVideoRatio(videoUrl: String): String {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            val videoWidth: Int
            val videoHeight: Int
            try {
                mediaMetadataRetriever.setDataSource(videoUrl)
                videoWidth = Integer.valueOf(mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                ))
                videoHeight = Integer.valueOf(mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                ))
            } finally {
                mediaMetadataRetriever.release()
            }
            // The sides are not reduced: 1920 by 1080 gives "1920:1080".
            return "$videoWidth:$videoHeight"
        }

        // cut video from the middle to get video review which is 5 seconds
        fun getVideoReview(
            context: Context,
            videoUrl: String,
            outputPath: String,
            listener: OnTrimVideoListener?
        ) {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            val videoDuration = try {
                mediaMetadataRetriever.setDataSource(videoUrl)
                mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                ).toInt().toFloat()
            } finally {
                mediaMetadataRetriever.release()
            }
            Log.e(TAG, "video time $videoDuration")

            // For a 20000 ms video, the start is 10000 ms and the end is 15000 ms, each formatted
            // by stringForTime.
            VideoOptions(context).trimVideo(
                TrimVideoUtils.stringForTime(videoDuration / 2),
                TrimVideoUtils.stringForTime(videoDuration / 2 + 5000),
                videoUrl, outputPath,
                listener
            )
        }
    }
}
