/*
 * Runs as a WorkManager job that reads one page of device images or videos from MediaStore, newest
 * first, and returns it as compressed JSON. The input Data gives the page offset and the media
 * type. The job picks the content URI, builds a paged query suited to the OS level, turns each row
 * into a LocalMediaData and packs the list into the output Data. Any exception ends in
 * Result.failure() with no output, so callers must handle a missing result.
 */
package app.deli.com.snapble.ui.main.fr_create_post.worker

import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.CommonStringUtils

import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

class FetchMediaOffsetJob(context: Context, params: WorkerParameters) : Worker(context, params) {
    companion object {
        const val KEY_MEDIA_OFFSET = "KEY_MEDIA_OFFSET"
        const val KEY_MEDIA_TYPE = "KEY_MEDIA_TYPE"
        const val KEY_RESULT_MEDIA_OFFSET = "KEY_RESULT_MEDIA_OFFSET"
        const val TAG = "FetchMediaOffsetJob"
    }

    override fun doWork(): Result {
        return try {
            val context = applicationContext
            // A missing offset reads as 0, the first page; a missing type reads as 0, which keeps
            // the images URI.
            val offset = inputData.getInt(KEY_MEDIA_OFFSET, 0)
            val mediaType = inputData.getInt(KEY_MEDIA_TYPE, 0)
            Log.d(TAG, "KEY_MEDIA_TYPE= $mediaType")
            val imageList: MutableList<LocalMediaData> = mutableListOf()
            var mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // 770 selects video media
            if (mediaType == 770) {
                mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

            val projection = arrayOf(
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED
            )

            var mProjection = projection
            if (mediaType == 770) mProjection = arrayOf(
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED
            )

            // Offset 100 returns rows 101 to 150 by DATE_ADDED descending, so callers step the
            // offset by 50. Above Q the page goes through QUERY_ARG_* keys; up to Q, LIMIT and
            // OFFSET ride on the sort-order string.
            val cursor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // This branch serves both media types, since the URI chosen above already decides
                // between images and videos.
                context.contentResolver.query(mImageUri, mProjection, Bundle().apply {
                    putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.MediaColumns.DATE_ADDED))
                    putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                    putInt(ContentResolver.QUERY_ARG_LIMIT, 50)
                    putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                }, null)
            } else if (mediaType == 770) {
                context.contentResolver.query(
                    mImageUri, mProjection, null, null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC" + " " + "LIMIT 50 OFFSET $offset"
                )
            } else {
                context.contentResolver.query(
                    mImageUri, mProjection, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC" + " " + "LIMIT 50 OFFSET $offset"
                )
            }

            // A null cursor skips the loop, so the job still succeeds, returning an empty list
            // serialized as an empty JSON array.
            cursor?.let {
                // moveToFirst returns false on an empty page, so nothing is added and the loop
                // body never reads an invalid row.
                if (it.moveToFirst()) {
                    val columnIndexData = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                    val columnIndexFolderName =
                        it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                    val columnSize = it.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                    val columnDuration = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                    do {
                        val folderName = it.getString(columnIndexFolderName)
                        val absolutePathOfImage = it.getString(columnIndexData)
                        val size = it.getLong(columnSize)
                        // The value read here is DATE_ADDED, and it becomes the item's date.
                        val duration = it.getLong(columnDuration)
                        Log.e("FileKUtils", ":: $it")
                        imageList.add(
                            LocalMediaData(
                                name = folderName,
                                size = size.toString(),
                                date = duration,
                                path = absolutePathOfImage
                            )
                        )
                    } while (it.moveToNext())
                }
                it.close()
            }
            Log.e(TAG, "getImageWithLimit ${imageList.size}")
            // Readers of KEY_RESULT_MEDIA_OFFSET must undo CommonStringUtils.compress and then
            // parse the JSON back into LocalMediaData items.
            val bytes =
                CommonStringUtils.compress(Gson().toJson(imageList))
            // If the bytes exceed WorkManager's Data size limit, build() throws and the catch
            // below turns the run into a failure.
            val outputData = Data.Builder().putByteArray(KEY_RESULT_MEDIA_OFFSET, bytes).build()
            Result.success(outputData)
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
