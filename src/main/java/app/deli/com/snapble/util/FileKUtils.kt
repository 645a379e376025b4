/*
 * Gathers local files and MediaStore media for attachment pickers, sorts them by extension into
 * types with size limits, downloads remote files and publishes saved images and videos to the
 * shared gallery. The extension maps decide each file's type, its icon and which size limit
 * applies. Every MediaStore query goes through getCursor, which sorts newest first and, when both
 * limit and offset are given, treats offset as a page number; each row becomes a LocalMediaData
 * whose uploadStatus is LIMIT_SIZE or UPLOADING. Downloads land in
 * AppConstants.fileFolderDownloaded, and when one completes, images and videos are copied into
 * MediaStore through saveImageToStream or saveVideoToStream. Storage splits at Android Q: up to Q
 * files go to public folders and are registered by path, and above Q they are written to cache and
 * copied in as pending entries.
 */
package app.deli.com.snapble.util

import alirezat775.lib.downloader.Downloader
import alirezat775.lib.downloader.core.OnDownloadListener

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.exifinterface.media.ExifInterface

import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.data.FileData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.variables.AppVariables
import app.deli.com.snapble.util.variables.updateDefaultListFiles

import com.github.dhl.linkablelog.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * A singleton whose only shared state is the extension maps and the MediaStore projection. The
 * query methods block on the content resolver, and only two of them have suspend wrappers that
 * move the work to Dispatchers.IO.
 */
object FileKUtils {
    // FILE LIMIT ------>
    val FILE_IN_10_MB = if (BuildConfig.BUILD_TYPE == "debug") 5 * (1024 * 1024) else 10 * (1024 * 1024) // 10 MB = 10 * (1024*1024)
    /**
     * Upload limit for videos, chosen the same way: 10,485,760 bytes in debug builds and
     * 104,857,600 otherwise. Only names whose extension is a key of videoExt are measured against
     * it.
     */
    val FILE_IN_100_MB = if (BuildConfig.BUILD_TYPE == "debug") 10 * (1024 * 1024) else 100 * (1024 * 1024) // 100 MB = 100 * (1024*1024)
    /**
     * One mebibyte, 1,048,576 bytes; displaySizeFile uses it as both the threshold and the divisor
     * for the MB unit.
     */
    const val FILE_IN_MB = 1 * (1024 * 1024) // 1 MB = 1024x1024
    private const val FILE_IN_KB = 1 * (1024) // 1 KB = 1024
    const val FILE_LIMIT = 50
    const val GROUP_DATE = 14
    const val GROUP_FILE_LIMIT = 9
    const val GROUP_MONTH = 12
    const val GROUP_YEAR = 7
    const val TAG = "FileKUtils"
    /**
     * Folder name placed under Pictures and Movies for saved media, both in the public paths used
     * up to Q and in RELATIVE_PATH above it.
     */
    private const val APP_NAME = "Snapble"
    /**
     * Maps a lowercase extension, without the dot, to the drawable shown as its icon. Besides
     * documents and archives it also holds the audio and image extensions, so a Downloads scan
     * driven by this map returns those files too. Lookups match case exactly, so "PDF" finds no
     * entry.
     */
    private val fileExt = hashMapOf(
        "doc"  to R.drawable.doc,
        "docx"  to R.drawable.docx,
        "xls" to R.drawable.xls,
        "xlsx" to R.drawable.xlsx,
        "pdf" to R.drawable.pdf,
        "ppt" to R.drawable.ppt,
        "pptx" to R.drawable.pptx,
        "txt" to R.drawable.txt,
        "mp3" to R.drawable.mp3,
        "wav" to R.drawable.wav,
        "rar" to R.drawable.rar,
        "png" to R.drawable.png,
        "jpg" to R.drawable.jpg,
        "jpeg" to R.drawable.jpeg,
        "zip" to R.drawable.zip
    )

    /**
     * Video extensions. Membership here makes a name count as a video for type detection and for
     * the larger size limit, and it sends a finished download to the gallery as a video.
     */
    internal val videoExt = hashMapOf(
        "avi" to R.drawable.avi,
        "rmvb" to R.drawable.rmvb,
        "wmv" to R.drawable.wmv,
        "mkv" to R.drawable.mkv,
        "3gp" to R.drawable.threegp,
        "mp4" to R.drawable.mp4
    )
    /**
     * Image extensions. Membership sends a finished download to saveImageToStream and makes
     * getFileType return IMAGE, even though the same keys also sit in fileExt.
     */
    internal val imageExt = hashMapOf(
        "png" to R.drawable.png,
        "jpg" to R.drawable.jpg,
        "jpeg" to R.drawable.jpeg
    )
    /**
     * Audio extensions, checked by isSupportFile and getFileType; getFileType reaches them only
     * for names that are neither images nor videos.
     */
    private val audioExt = hashMapOf(
        "mp3" to R.drawable.mp3,
        "wav" to R.drawable.wav
    )

    /**
     * Picks the limit from the name's extension and compares the file length with a strict
     * greater-than. In a release build a 10,485,760-byte PDF returns false and one more byte
     * returns true, while an MP4 is allowed up to 104,857,600 bytes. A missing file has length 0
     * and returns false.
     */
    fun isLimitSize(file: File): Boolean{
        return if(videoExt.containsKey(getFileExtFromFileName(file.name)))
            file.length() > FILE_IN_100_MB
        else file.length() > FILE_IN_10_MB
    }

    /**
     * Returns the same limit that isLimitSize applies, so callers can show the ceiling a file was
     * tested against.
     */
    fun getLimitSize(file: File): Int{
        return if(videoExt.containsKey(getFileExtFromFileName(file.name)))
            FILE_IN_100_MB
        else FILE_IN_10_MB
    }

    /**
     * Chooses the unit by thresholds and formats to two decimals in the default locale, so the
     * separator may be a comma. For example, 1,536 gives "1.50 KB" and 3,145,728 gives "3.00 MB".
     * NaN fails all three comparisons and keeps the "0 Byte" default, and negative values take the
     * bytes branch.
     */
    fun displaySizeFile(fileSize: Double): String {
        var sizeStr = "0 Byte"
        if (fileSize < 1024) {
            sizeStr = String.format("%.02f B", fileSize)
        } else if (fileSize < FILE_IN_MB) {
            sizeStr = String.format("%.02f KB", fileSize / 1024)
        } else if (fileSize >= FILE_IN_MB) {
            sizeStr = String.format("%.02f MB", fileSize / FILE_IN_MB)
        }

        return sizeStr
    }

    /**
     * Hands out the internal map itself, not a copy, so anything a caller adds to it or removes
     * from it changes later lookups in this object.
     */
    fun getFileExt(): java.util.HashMap<String, Int> {
        return fileExt
    }

    /**
     * Expects a bare extension such as "mp4", not a file name. Returns true if any of the four
     * maps has that key and false otherwise, including for an empty string.
     */
    fun isSupportFile(ext: String): Boolean {
        if (audioExt.containsKey(ext)) {
            return true
        }
        if (imageExt.containsKey(ext)) {
            return true
        }
        if (videoExt.containsKey(ext)) {
            return true
        }
        if (fileExt.containsKey(ext)) {
            return true
        }
        return  false
    }
    /**
     * Tests the text after the last dot. A name with no dot is looked up whole, so the bare string
     * "mp4" counts as a video.
     */
    fun isVideo(fileName: String): Boolean {
        if (videoExt.containsKey(getFileExtFromFileName(fileName))) {
            return true
        }
        return  false
    }
    /**
     * Same extension rule as isVideo, checked against imageExt; "photo.JPG" is not an image
     * because the lookup is case sensitive.
     */
    fun isImage(fileName: String): Boolean {
        if (imageExt.containsKey(getFileExtFromFileName(fileName))) {
            return true
        }
        return  false
    }

    /**
     * The order of the checks matters. Images come first, so "a.png" is IMAGE although png is also
     * in fileExt, and "a.mp3" becomes AUDIO before it can become TEXT_SHARE. "a.pdf" gives
     * TEXT_SHARE, and an unknown extension such as "a.csv" falls through to FILE.
     */
    fun getFileType(fileName: String): Int {
        if (imageExt.containsKey(getFileExtFromFileName(fileName))) {
            return ConstantsValue.FileType.IMAGE.value
        }
        if (videoExt.containsKey(getFileExtFromFileName(fileName))) {
            return ConstantsValue.FileType.VIDEO.value
        }
        if (audioExt.containsKey(getFileExtFromFileName(fileName))) {
            return ConstantsValue.FileType.AUDIO.value
        }
        if (fileExt.containsKey(getFileExtFromFileName(fileName))) {
            return ConstantsValue.FileType.TEXT_SHARE.value
        }
        return  ConstantsValue.FileType.FILE.value
    }

    /**
     * For the FILE type it scans the Downloads folder with the document map and stores the list
     * through AppVariables.updateDefaultListFiles. For VIDEO it runs the video MediaStore query
     * without paging. Any other type does nothing, and both paths block the calling thread on
     * storage.
     */
    fun getFileFomLocal(context: Context, type: Int){
        Log.d("ATTACHMENT_FILE", "getFileFomDownload")
        if(type == ConstantsValue.FileType.FILE.value)
            AppVariables.updateDefaultListFiles(getFileFromDownLoadWithEx(fileExt))
        else if(type == ConstantsValue.FileType.VIDEO.value){
            getVideoWithLimit(context)
        }
    }

    /**
     * Resolves the public Downloads directory and filters its contents by the given extension map.
     */
    private fun getFileFromDownLoadWithEx(ext: java.util.HashMap<String, Int>): List<FileData> {
        val downLoadDi = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        return getFileFromFolder(ext, downLoadDi)
    }

    private fun getFileFromFolder(ext: java.util.HashMap<String, Int>, direct: File): List<FileData> {
        val fileData: MutableList<FileData> = ArrayList()
        // Scratch values shared by every match. Each one is overwritten before it is read, so
        // nothing carries over from one entry to the next.
        var thumb: String
        var fileExt: String
        var size: Long
        var iConType: Int
        var iconPath: String
        direct.listFiles()?.let { files ->
            if(files.isNotEmpty()){
                files.forEach { f ->
                    if(f.isFile){
                        // File.extension is the text after the last dot and is empty when there is
                        // none, so files without an extension never match.
                        if (ext.containsKey(f.extension)) {
                            thumb = f.name
                            fileExt = f.extension
                            // The !! cannot fail here, because containsKey was checked on the same
                            // key just above.
                            iConType = ext[f.extension]!!
                            size = f.length()
                            iconPath = f.absolutePath
                            val localPath = Uri.fromFile(f).toString()
                            fileData.add(
                                FileData(
                                    thumb,
                                    iconPath,
                                    fileExt,
                                    iConType,
                                    size,
                                    fileUri =  localPath
                                )
                            )
                        }
                    }
                    // Only the direct children of a subfolder are examined, and they are matched
                    // by extension alone, without an isFile check.
                    if(f.isDirectory){
                        // listFiles is called twice, once to test for emptiness and once to
                        // iterate; a null from either call just skips the folder.
                        if(f.listFiles()?.isNotEmpty() == true){
                            f.listFiles()?.forEach {
                                    file ->
                                run {
                                    if (ext.containsKey(file.extension)) {
                                        thumb = file.name
                                        fileExt = file.extension
                                        iConType = ext[file.extension]!!
                                        size = file.length()
                                        iconPath = file.absolutePath
                                        val localPath = Uri.fromFile(file).toString()
                                        fileData.add(
                                            FileData(
                                                thumb,
                                                iconPath,
                                                fileExt,
                                                iConType,
                                                size,
                                                fileUri =  localPath
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return fileData
    }

    /**
     * Both arguments must be non-empty. It then checks whether "<folder><uuid>.<ext>" exists, with
     * the name appended straight onto AppConstants.fileFolderDownloaded and no separator added
     * here.
     */
    fun isChatAttDownloaded(uuid: String?, ext: String?): Boolean{
        if(!uuid.isNullOrEmpty() && !ext.isNullOrEmpty()){
            return File(AppConstants.fileFolderDownloaded+"$uuid.$ext").exists()
        }
        return false
    }

    /**
     * Returns everything after the last '/', or the whole string when there is none.
     * "a/b/clip.mp4" gives "clip.mp4", and a query suffix is kept, so "a/clip.mp4?x=1" gives
     * "clip.mp4?x=1".
     */
    fun getFileNameFromUrl(url: String): String{
        return url.substring(url.lastIndexOf('/') + 1)
    }


    /**
     * Accepts either a local path or a remote link. It first checks the string itself as a file,
     * then checks the download folder for the string's last path segment, which is the name
     * downloadFile stores under. Null or empty returns false.
     */
    fun isDownLoadFile(url: String?): Boolean {
        if(url.isNullOrEmpty()) return  false
        return File(url).exists() || File(AppConstants.fileFolderDownloaded + getFileNameFromUrl(url)).exists()
    }

    /**
     * Looks only in the download folder, under the exact name given; an empty name returns false
     * without touching the disk.
     */
    fun isChatDownloaded(fileName: String): Boolean {
        if(fileName.isEmpty()) return  false
        return File(AppConstants.fileFolderDownloaded + fileName).exists()
    }

    fun isFileEx(filePath: String): Boolean {
        return File(filePath).exists()
    }

    /**
     * Returns the text after the last dot. With no dot, lastIndexOf gives -1, so the whole name
     * comes back. "a.tar.gz" gives "gz", "readme" gives "readme" and "x." gives an empty string.
     */
    fun getFileExtFromFileName(fileName: String): String{
        return fileName.substring(fileName.lastIndexOf('.') + 1)
    }


    /**
     * Requires a dot in the name, because lastIndexOf returns -1 otherwise and substring(0, -1)
     * throws StringIndexOutOfBoundsException. "a.tar.gz" gives "a.tar".
     */
    private fun getFileNameWithoutExt(fileName: String): String{
        return fileName.substring(0, fileName.lastIndexOf('.'))
    }


    fun getMimeType(uri: Uri, application: Application): String? {
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = application.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }
    }



    /**
     * Derives the stored name and extension from the link's last path segment. That segment must
     * contain a dot, or getFileNameWithoutExt throws before any download starts.
     */
    fun downloadFile(context: Context, link: String, callback: (Any) -> Unit){
        val fileName = getFileNameFromUrl(link)
        val fileNameWoEx = getFileNameWithoutExt(fileName)
        val fileExt = getFileExtFromFileName(fileName)
        downloadFile(context, link, fileNameWoEx, fileExt, callback)
    }

    /**
     * Same as the overload above, but splits a caller-supplied name, so the saved file can have a
     * different name from the link's own.
     */
    fun downloadFile(context: Context, link: String, name: String, callback: (Any) -> Unit) {
        val fileNameWoEx = getFileNameWithoutExt(name)
        val fileExt = getFileExtFromFileName(name)
        downloadFile(context, link, fileNameWoEx, fileExt, callback)
    }

    /**
     * Creates the download folder if needed, then downloads the link into "<folder><name>.<ext>".
     * The callback gets false for start, pause and resume, and true for both completion and
     * failure, so true means the transfer ended, not that it succeeded. Cancel reports nothing.
     */
    fun downloadFile(context: Context, link: String, name: String, ext: String, callback: (Any) -> Unit) {
        val file = File(AppConstants.fileFolderDownloaded)
        if(!file.exists()){
            file.mkdirs()
        }
        Log.d("DOWNLOAD_FILE", "LINK :: $link")
        // The builder keeps name and extension apart. ext is passed without a dot, and it is the
        // value tested against videoExt and imageExt when the download completes.
        val downloader = Downloader.Builder(context, link)
            .downloadDirectory(AppConstants.fileFolderDownloaded)
            .fileName(name, ext)
            .downloadListener(object : OnDownloadListener {
                override fun onCompleted(file: File?) {
                    Log.d("DOWNLOAD_FILE", "COMPLETE :: $link")
                    // ext has no dot, so getFileExtFromFileName returns it unchanged. "mp4"
                    // selects the video path, "jpg" the image path, and other types stay only in
                    // the download folder.
                    val isVideo = videoExt.containsKey(getFileExtFromFileName(ext))
                    if(isVideo){
                        // The completed file may be null. A null path makes saveVideoToStream
                        // return at once, so only the callback runs.
                        saveVideoToStream(context, file?.absolutePath)
                    }else if(imageExt.containsKey(getFileExtFromFileName(ext))) {
                        saveImageToStream(context, file?.absolutePath)
                    }
                    // Runs after the gallery copy, because saveVideoToStream and saveImageToStream
                    // do their work synchronously inside this listener.
                    callback.invoke(true)
                }

                override fun onFailure(reason: String?) {
                    Log.d("DOWNLOAD_FILE", "onFailure :: $reason")
                    // Failure reports the same true as completion; the reason is only written to
                    // the log.
                    callback.invoke(true)
                }

                override fun onPause() {
                    Log.d("DOWNLOAD_FILE", "onPause ::")
                    callback.invoke(false)
                }

                // Progress is only logged. The callback is not invoked, so callers see no
                // percentage.
                override fun onProgressUpdate(percent: Int, downloadedSize: Int, totalSize: Int) {
                    Log.d("DOWNLOAD_FILE", "onProgressUpdate :: $downloadedSize :: $totalSize")
                }

                override fun onResume() {
                    Log.d("DOWNLOAD_FILE", "onResume ::")
                    callback.invoke(false)
                }

                override fun onStart() {
                    Log.d("DOWNLOAD_FILE", "onStart ::")
                    callback.invoke(false)
                }

                override fun onCancel() {

                }

            }).build()
        // All results of the transfer arrive through the listener above.
        downloader.download()
    }
    /**
     * Columns requested by the single-type queries below. DATA gives the file path, and DATE_ADDED
     * (seconds since the epoch in MediaStore) is also the sort key in getCursor. DATE_MODIFIED is
     * fetched, but the loops read only the first five columns.
     */
    private val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DATE_ADDED,
        MediaStore.MediaColumns.DATE_MODIFIED
    )
    /**
     * Lists images newest first. With both limit and offset set it returns one page, and offset is
     * a page index: limit 30 with offset 2 skips 60 rows and returns rows 61 to 90. If either is
     * null, every image is returned. A row is marked LIMIT_SIZE when its size exceeds
     * FILE_IN_10_MB and UPLOADING otherwise.
     */
    fun getImageWithLimit(context: Context, limit: Int? = null, offset: Int? = null): MutableList<LocalMediaData>{
        Log.d("FileKUtils", "limit :: $limit  :: offset :: $offset")
        val imageFile: MutableList<LocalMediaData> = mutableListOf()
        // Up to Android Q the legacy EXTERNAL_CONTENT_URI is used; later versions ask for the
        // VOLUME_EXTERNAL collection, which spans all shared storage volumes.
        val collection = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        val cursor = getCursor(context, collection, projection, null, null, limit, offset);
        cursor?.use {
            // moveToFirst returns false for an empty result, which skips the loop and returns an
            // empty list. The do-while depends on it having placed the cursor on the first row.
            if (it.moveToFirst()) {

                // Indices are resolved once per query. getColumnIndexOrThrow throws
                // IllegalArgumentException if a column is missing from the projection.
                val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dataCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val fileNameCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val fileSizeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                val createDateCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                do {
                    val displayName: String = cursor.getString(fileNameCol)
                    val path: String = cursor.getString(dataCol)
                    val size: Long = cursor.getLong(fileSizeCol)
                    val id: Long = cursor.getLong(idCol)
                    val createDate = cursor.getLong(createDateCol)
                    Log.d("FileKUtils", ":: $it")
                    // Strictly greater, so an image of exactly the limit is still offered for
                    // upload.
                    val limitSize = size > FILE_IN_10_MB
                    imageFile.add(
                        LocalMediaData(
                            _id = id,
                            name =   displayName,
                            size = size.toString(),
                            path =  path,
                            date= createDate,
                            type = ConstantsValue.FileType.IMAGE.value,
                            uploadStatus = if(limitSize) ConstantsValue.UploadStatus.LIMIT_SIZE.value else ConstantsValue.UploadStatus.UPLOADING.value
                        )
                    )

                } while (cursor.moveToNext())
                // use also closes the cursor when the block ends; this earlier close happens only
                // when at least one row was read.
                it.close()
            }

        }
        Log.d("FileKUtils", "getImageWithLimit ${imageFile.size}")
        return imageFile
    }

    /**
     * Video counterpart of getImageWithLimit, with the same paging and ordering. The limit checked
     * is FILE_IN_100_MB, and every row is typed VIDEO.
     */
    fun getVideoWithLimit(context: Context, limit: Int? = null, offset: Int? = null): MutableList<LocalMediaData>{
        Log.d("FileKUtils", "limit :: $limit  :: offset :: $offset")
        val imageFile: MutableList<LocalMediaData> = mutableListOf()
        val collection = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        val cursor = getCursor(context, collection, projection, null, null, limit, offset);
        cursor?.use {
            if (it.moveToFirst()) {

                val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dataCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val fileNameCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val fileSizeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                val createDateCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                do {
                    val displayName: String = cursor.getString(fileNameCol)
                    val path: String = cursor.getString(dataCol)
                    val size: Long = cursor.getLong(fileSizeCol)
                    val id: Long = cursor.getLong(idCol)
                    val createDate = cursor.getLong(createDateCol)
                    Log.d("FileKUtils", ":: $it")
                    // Videos use the larger limit. In a release build a 150,000,000-byte clip is
                    // marked LIMIT_SIZE, while a 90,000,000-byte clip stays UPLOADING.
                    val limitSize = size > FILE_IN_100_MB
                    imageFile.add(
                        LocalMediaData(
                            _id = id,
                            name =   displayName,
                            size = size.toString(),
                            path =  path,
                            date= createDate,
                            type = ConstantsValue.FileType.VIDEO.value,
                            uploadStatus = if(limitSize) ConstantsValue.UploadStatus.LIMIT_SIZE.value else ConstantsValue.UploadStatus.UPLOADING.value
                        )
                    )

                } while (cursor.moveToNext())
                it.close()
            }

        }
        Log.d("FileKUtils", "getImageWithLimit ${imageFile.size}")
        return imageFile
    }

    /**
     * Lists images and videos together from the Files table, filtered by MEDIA_TYPE, newest first,
     * with the same paging rule. The Files collection is requested with VOLUME_EXTERNAL at every
     * SDK level.
     */
    fun getImageVideoWithLimit(context: Context, limit: Int? = null, offset: Int? = null): MutableList<LocalMediaData>{
        Log.d("FileKUtils", "limit :: $limit  :: offset :: $offset")
        val imageFile: MutableList<LocalMediaData> = mutableListOf()
        val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        // The MEDIA_TYPE constants are integers, so they are written into the selection text and
        // no selection arguments are needed.
        val selectionList = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}  OR  ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
        val projectionFile = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.MEDIA_TYPE
        )
        val cursor = getCursor(context, collection, projectionFile, selectionList, null, limit, offset);
        cursor?.use {
            if (it.moveToFirst()) {
                // The count is the number of rows in this page, not in the whole table.
                Log.d("FileKUtils", "FILE COUNT :: ${it.count}")
                val idCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val dataCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val fileNameCol =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val fileSizeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val createDateCol =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)
                val mimeTypeCol =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                do {
                    val displayName: String = cursor.getString(fileNameCol)
                    val path: String = cursor.getString(dataCol)
                    val size: Long = cursor.getLong(fileSizeCol)
                    val id: Long = cursor.getLong(idCol)
                    val createDate = cursor.getLong(createDateCol)
                    cursor.getInt(mimeTypeCol)
                    Log.d("FileKUtils", ":: $it")
                    // The limit depends on the display name, not on MEDIA_TYPE. A name whose
                    // extension is in videoExt gets FILE_IN_100_MB; anything else gets
                    // FILE_IN_10_MB, including a video whose extension is missing from that map.
                    var uploadStatus = ConstantsValue.UploadStatus.UPLOADING
                    if(videoExt.containsKey(getFileExtFromFileName(displayName))){
                        if(size > FILE_IN_100_MB){
                            uploadStatus = ConstantsValue.UploadStatus.LIMIT_SIZE
                        }
                    }else{
                        if(size > FILE_IN_10_MB){
                            uploadStatus = ConstantsValue.UploadStatus.LIMIT_SIZE
                        }
                    }
                    // The type comes from the same name rule (videoExt gives VIDEO, anything else
                    // IMAGE), so a row's type and its size limit always agree.
                    imageFile.add(
                        LocalMediaData(
                            _id = id,
                            name =   displayName,
                            size = size.toString(),
                            path =  path,
                            date= createDate,
                            type = if(videoExt.containsKey(getFileExtFromFileName(displayName))) ConstantsValue.FileType.VIDEO.value else ConstantsValue.FileType.IMAGE.value,
                            uploadStatus = uploadStatus.value
                        )
                    )

                } while (cursor.moveToNext())
                it.close()
            }

        }
        Log.d("FileKUtils", "getImageVideoWithLimit ${imageFile.size}")
        return imageFile
    }

    /**
     * Videos whose DATE_ADDED lies in [fromDate, toDate], both ends included. MediaStore stores
     * DATE_ADDED in seconds, so the bounds must be in seconds too; millisecond values put fromDate
     * far above every stored value. limit and offset are required here, so the result is always
     * paged.
     */
    fun getVideoWithLimitDate(context: Context, fromDate: Long, toDate: Long, limit: Int, offset: Int): MutableList<LocalMediaData>{
        Log.d("FileKUtils", "getImageWithFromDate fromDate $fromDate toDate $fromDate limit $limit toDate $offset")
        val imageFile: MutableList<LocalMediaData> = mutableListOf()
        val collection = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        // The bounds are bound through the '?' placeholders in the order they appear in the
        // selection: fromDate first, then toDate.
        val selectionArgs = arrayOf(
            fromDate.toString(),
            toDate.toString()
        )
        val cursor = getCursor(context, collection, projection, "${MediaStore.MediaColumns.DATE_ADDED} >=? and ${MediaStore.MediaColumns.DATE_ADDED} <=?", selectionArgs, limit, offset);
        cursor?.use {
            if (it.moveToFirst()) {

                val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dataCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val fileNameCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val fileSizeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                val createDateCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                do {
                    val displayName: String = cursor.getString(fileNameCol)
                    val path: String = cursor.getString(dataCol)
                    val size: Long = cursor.getLong(fileSizeCol)
                    val id: Long = cursor.getLong(idCol)
                    val createDate = cursor.getLong(createDateCol)
                    Log.d("FileKUtils", ":: $it")
                    val limitSize = size > FILE_IN_100_MB
                    imageFile.add(
                        LocalMediaData(
                            _id = id,
                            name =   displayName,
                            size = size.toString(),
                            path =  path,
                            date= createDate,
                            type = ConstantsValue.FileType.VIDEO.value,
                            uploadStatus = if(limitSize) ConstantsValue.UploadStatus.LIMIT_SIZE.value else ConstantsValue.UploadStatus.UPLOADING.value
                        )
                    )

                } while (cursor.moveToNext())
                it.close()
            }

        }
        Log.d("FileKUtils", "getImageWithLimit ${imageFile.size}")
        return imageFile
    }

    /**
     * Images and videos added within [fromDate, toDate], paged and newest first. Type and size
     * limit come from the display name, as in getImageVideoWithLimit.
     */
    fun getImageVideoWithDate(context: Context, fromDate: Long, toDate: Long, limit: Int, offset: Int): MutableList<LocalMediaData>{
        Log.d("FileKUtils", "getImageWithFromDate fromDate $fromDate toDate $fromDate limit $limit toDate $offset")
        val imageFile: MutableList<LocalMediaData> = mutableListOf()
        val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        val selectionArgs = arrayOf(
            fromDate.toString(),
            toDate.toString()
        )
        val dateSelection = "${MediaStore.Files.FileColumns.DATE_ADDED} >=? AND ${MediaStore.Files.FileColumns.DATE_ADDED} <=?"
        val mediaTypeSelection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}  OR  ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
        // The parentheses are needed because SQL AND binds tighter than OR. Without them, "date
        // AND image OR video" would return every video regardless of its date.
        val selectionList = "($dateSelection) AND ($mediaTypeSelection)"
        val projectionFile = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.MEDIA_TYPE
        )
        val cursor = getCursor(context, collection, projectionFile, selectionList, selectionArgs, limit, offset);
        cursor?.use {
            if (it.moveToFirst()) {

                val idCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val dataCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val fileNameCol =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val fileSizeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val createDateCol =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)
                val mimeTypeCol =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                do {
                    val displayName: String = cursor.getString(fileNameCol)
                    val path: String = cursor.getString(dataCol)
                    val size: Long = cursor.getLong(fileSizeCol)
                    val id: Long = cursor.getLong(idCol)
                    val createDate = cursor.getLong(createDateCol)
                    cursor.getInt(mimeTypeCol)
                    var uploadStatus = ConstantsValue.UploadStatus.UPLOADING
                    if(videoExt.containsKey(getFileExtFromFileName(displayName))){
                        if(size > FILE_IN_100_MB){
                            uploadStatus = ConstantsValue.UploadStatus.LIMIT_SIZE
                        }
                    }else{
                        if(size > FILE_IN_10_MB){
                            uploadStatus = ConstantsValue.UploadStatus.LIMIT_SIZE
                        }
                    }
                    Log.d("FileKUtils", ":: $it")
                    imageFile.add(
                        LocalMediaData(
                            _id = id,
                            name =   displayName,
                            size = size.toString(),
                            path =  path,
                            date= createDate,
                            type = if(videoExt.containsKey(getFileExtFromFileName(displayName))) ConstantsValue.FileType.VIDEO.value else ConstantsValue.FileType.IMAGE.value,
                            uploadStatus = uploadStatus.value
                        )
                    )

                } while (cursor.moveToNext())
                it.close()
            }

        }
        Log.d("FileKUtils", "getImageVideoWithDate ${imageFile.size}")
        return imageFile
    }

    /**
     * Image counterpart of getVideoWithLimitDate: the same inclusive, second-based range and
     * paging, with FILE_IN_10_MB as the limit.
     */
    fun getImageWithLimitDate(context: Context, fromDate: Long, toDate: Long, limit: Int, offset: Int): MutableList<LocalMediaData>{
        Log.d("FileKUtils", "getImageWithFromDate fromDate $fromDate toDate $fromDate limit $limit offset $offset")
        val imageFile: MutableList<LocalMediaData> = mutableListOf()
        val collection = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        val selectionArgs = arrayOf(
            fromDate.toString(),
            toDate.toString()
        )
        val cursor = getCursor(context, collection, projection, "${MediaStore.MediaColumns.DATE_ADDED} >=? and ${MediaStore.MediaColumns.DATE_ADDED} <=?", selectionArgs, limit, offset);
        cursor?.use {
            if (it.moveToFirst()) {

                val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dataCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val fileNameCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val fileSizeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                val createDateCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                do {
                    val displayName: String = cursor.getString(fileNameCol)
                    val path: String = cursor.getString(dataCol)
                    val size: Long = cursor.getLong(fileSizeCol)
                    val id: Long = cursor.getLong(idCol)
                    val createDate = cursor.getLong(createDateCol)
                    Log.d("FileKUtils", ":: $it")
                    imageFile.add(
                        LocalMediaData(
                            _id = id,
                            name =   displayName,
                            size = size.toString(),
                            path =  path,
                            date= createDate,
                            type = ConstantsValue.FileType.IMAGE.value,
                            uploadStatus =  if(size > FILE_IN_10_MB) ConstantsValue.UploadStatus.LIMIT_SIZE.value else ConstantsValue.UploadStatus.UPLOADING.value
                        )
                    )

                } while (cursor.moveToNext())
                it.close()
            }

        }
        Log.d("FileKUtils", "getImageWithLimitDate ${imageFile.size}")
        return imageFile
    }

    /**
     * Counts images whose bucket_id equals albumId; bucket_id is the MediaStore column that groups
     * media by containing folder. It fetches the full projection without paging and reads only the
     * row count. An empty or null query result leaves 0.
     */
    fun getImageWithAlbumCount(context: Context, albumId: Long): Int{
        var counter = 0
        val collection = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        val selectionArgs = arrayOf(
            albumId.toString()
        )
        // SQLite accepts "==" as equality, and the id is passed as a string argument.
        getCursor(context,  collection, projection, "bucket_id ==? ", selectionArgs, null, null)?.use {
                cursor ->
            if (cursor.moveToFirst()) {
                counter = cursor.count
                cursor.close()
            }

        }
        return counter
    }

    /**
     * One page of images from a single bucket, newest first; offset is a page index, as in
     * getCursor.
     */
    fun getImageWithAlbumId(context: Context, albumId: Long, limit: Int, offset: Int): MutableList<LocalMediaData>{
        val imageFile: MutableList<LocalMediaData> = mutableListOf()
        val collection = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        val selectionArgs = arrayOf(
            albumId.toString()
        )
        getCursor(context, collection, projection, "bucket_id ==? ", selectionArgs, limit, offset)?.use {
            cursor ->
            if (cursor.moveToFirst()) {

                val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dataCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val fileNameCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val fileSizeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                val createDateCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                do {
                    val displayName: String = cursor.getString(fileNameCol)
                    val path: String = cursor.getString(dataCol)
                    val size: Long = cursor.getLong(fileSizeCol)
                    val id: Long = cursor.getLong(idCol)
                    val createDate = cursor.getLong(createDateCol)
                    Log.d("FileKUtils", ":: $cursor")
                    imageFile.add(
                        LocalMediaData(
                            _id = id,
                            name =   displayName,
                            size = size.toString(),
                            path =  path,
                            date= createDate,
                            type = ConstantsValue.FileType.IMAGE.value,
                            uploadStatus =  if(size > FILE_IN_10_MB) ConstantsValue.UploadStatus.LIMIT_SIZE.value else ConstantsValue.UploadStatus.UPLOADING.value
                        )
                    )

                } while (cursor.moveToNext())
                cursor.close()
            }

        }
        Log.d("FileKUtils", "getImageWithLimitDate ${imageFile.size}")
        return imageFile
    }

    /**
     * Video version of getImageWithAlbumCount, returning 0 in the same way when the query result
     * is empty or null.
     */
    fun getVideoWithAlbumCount(context: Context, albumId: Long): Int{
        var counter = 0
        val collection = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        val selectionArgs = arrayOf(
            albumId.toString()
        )
        getCursor(context,  collection, projection, "bucket_id ==? ", selectionArgs, null, null)?.use {
                cursor ->
            if (cursor.moveToFirst()) {
                counter = cursor.count
                cursor.close()
            }

        }
        return counter
    }

    /**
     * One page of videos from a single bucket, each marked against FILE_IN_100_MB.
     */
    fun getVideoWithAlbumId(context: Context, albumId: Long, limit: Int, offset: Int): MutableList<LocalMediaData>{
        val imageFile: MutableList<LocalMediaData> = mutableListOf()
        val collection = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        val selectionArgs = arrayOf(
            albumId.toString()
        )
        getCursor(context, collection, projection, "bucket_id ==? ", selectionArgs, limit, offset)?.use {
                cursor ->
            if (cursor.moveToFirst()) {

                val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dataCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val fileNameCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val fileSizeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                val createDateCol =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                do {
                    val displayName: String = cursor.getString(fileNameCol)
                    val path: String = cursor.getString(dataCol)
                    val size: Long = cursor.getLong(fileSizeCol)
                    val id: Long = cursor.getLong(idCol)
                    val createDate = cursor.getLong(createDateCol)
                    Log.d("FileKUtils", ":: $cursor")
                    imageFile.add(
                        LocalMediaData(
                            _id = id,
                            name =   displayName,
                            size = size.toString(),
                            path =  path,
                            date= createDate,
                            type = ConstantsValue.FileType.VIDEO.value,
                            uploadStatus =  if(size > FILE_IN_100_MB) ConstantsValue.UploadStatus.LIMIT_SIZE.value else ConstantsValue.UploadStatus.UPLOADING.value
                        )
                    )

                } while (cursor.moveToNext())
                cursor.close()
            }

        }
        Log.d("FileKUtils", "getImageWithLimitDate ${imageFile.size}")
        return imageFile
    }

    /**
     * Central query helper. Paging applies only when both limit and offset are non-null, and
     * offset is then multiplied by limit, so offset counts pages. Up to Android Q the sort and
     * paging are written into the sortOrder string; above Q they are passed as QUERY_ARG values in
     * a Bundle. Every path sorts by DATE_ADDED descending and returns whatever query returns,
     * which may be null.
     */
    private fun getCursor(context: Context, uri: Uri, projection: Array<String>?, whereSelection: String?, arrCondition: Array<String>?, limit: Int?, offset:Int?): Cursor?{
        var cursor: Cursor? = null
        if(limit == null || offset == null){
            cursor = if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                context.contentResolver.query(
                    uri,
                    projection,
                    whereSelection,
                    arrCondition,
                    "${MediaStore.MediaColumns.DATE_ADDED} DESC"
                )
            }else{
                // Unpaged Bundle: the sort order plus the selection and its arguments. A null
                // selection or null arguments are left out rather than stored.
                val queryArgs = Bundle().apply {
                    putStringArray(
                        ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        arrayOf(MediaStore.MediaColumns.DATE_ADDED)
                    )
                    putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                    whereSelection?.let {
                        putString(
                            ContentResolver.QUERY_ARG_SQL_SELECTION,
                            it
                        )
                    }
                    arrCondition?.let {
                        putStringArray(
                            ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                            it
                        )
                    }

                }
                context.contentResolver
                    .query(
                        uri,
                        projection,
                        queryArgs, null)
            }
        }else{
            cursor = if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                // Example: limit 20 with offset 3 produces "date_added DESC LIMIT  20 OFFSET  60",
                // which returns rows 61 to 80. Both values are Ints, so only numbers reach the SQL
                // text.
                context.contentResolver.query(
                    uri,
                    projection,
                    whereSelection,
                    arrCondition,
                    "${MediaStore.MediaColumns.DATE_ADDED} DESC LIMIT  $limit OFFSET  ${offset * limit}"
                )
            }else{
                // The paged Bundle from createBundleSelect uses the same sort column and
                // multiplies offset the same way.
                context.contentResolver
                    .query(
                        uri,
                        projection,
                        createBundleSelect(arrayOf(MediaStore.MediaColumns.DATE_ADDED), limit, offset, whereSelection, arrCondition), null)
            }
        }
        return  cursor
    }

    /**
     * A null bitmap returns null. Otherwise the bitmap is saved as PNG in the cache directory,
     * named after the current time in milliseconds. Two calls in the same millisecond reuse the
     * name, and the second overwrites the first.
     */
    fun storeImage(context: Context, bitmap: Bitmap?): String? {
        bitmap?.let {
            val fName = "${System.currentTimeMillis()}.png"
            return  storeImage(context, getCacheDir(context), fName, it, Bitmap.CompressFormat.PNG)
        }
        return null
    }

    /**
     * Prefers the app's external cache and falls back to the internal cache when there is no
     * external one, creating the folder if it is missing. The path is read again after mkdirs and
     * returned as an absolute string.
     */
    fun getCacheDir(context: Context): String{
        var cachePath = context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        val file = File(cachePath)
        if(!file.exists()){
            file.mkdirs()
        }
        cachePath = context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        return cachePath
    }

    /**
     * Deletes only existing regular files. Directories and missing paths are ignored, and the
     * result of delete is not reported.
     */
    fun deleteFile(path: String){
        val file = File(path)
        if(file.exists() && file.isFile){
            file.delete()
        }
    }

    /**
     * Saves the bitmap into getGetImagePath (public Pictures/Snapble up to Q, the cache directory
     * above it), then publishes it through saveImageToStream. The path from the write is returned
     * as is; if the write failed it is null, and the publish step returns without doing anything.
     */
    internal fun storeImage(context: Context, fName: String, bitmap: Bitmap, compress: Bitmap.CompressFormat): String? {
        val cachePath = getGetImagePath(context);
        val file = File(cachePath)
        if(!file.exists()){
            file.mkdir()
        }
        // apply runs the gallery step with this bound to the written path and still yields that
        // path as the result.
        return storeImage(context, cachePath, fName, bitmap, compress).apply {
           saveImageToStream(context, this)
        }
    }

    /**
     * Replaces any file of the same name, compresses at quality 90, which PNG ignores because it
     * is lossless, and returns the absolute path. Any exception while opening or writing returns
     * null, and use closes the stream whether or not compress succeeds.
     */
    private fun storeImage(context: Context, root: String, fileName: String, bitmap: Bitmap, compress: Bitmap.CompressFormat): String?{
        val mFile = File(root, fileName)
        if(mFile.exists()){
            mFile.delete()
        }
        try {
            val fOut = FileOutputStream(mFile)
            fOut.use {
                bitmap.compress(compress, 90, fOut)
                fOut.flush()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
        return mFile.absolutePath
    }

    /**
     * Runs the public storeImage in GlobalScope on the default dispatcher; the Deferred yields the
     * path or null. The job is not tied to any lifecycle, so it keeps running if the caller goes
     * away.
     */
    fun saveImageAsync(context: Context, fName: String, bitmap: Bitmap, compress: Bitmap.CompressFormat): Deferred<String?> {
        return GlobalScope.async { storeImage(context, fName, bitmap, compress) }
    }

    /**
     * Returns "width:height" for the image as it will be displayed. With inJustDecodeBounds only
     * the header is read, so no pixel memory is allocated. A 4000x3000 photo with EXIF orientation
     * 6 becomes "3000:4000". A missing or empty file returns the default "720:720", and a file
     * that cannot be decoded leaves outWidth and outHeight at -1.
     */
    fun getImageRatio(file: File): String {
        var widthTmp = 0
        var heightTmp = 0
        if(file.exists() && file.length() != 0L){
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, options)
            heightTmp = options.outHeight
            widthTmp = options.outWidth
            val exif = ExifInterface(file)
            // A missing tag leaves orientation null, which fails both comparisons and keeps the
            // decoded dimensions.
            val orientation: Int? = exif.getAttribute(ExifInterface.TAG_ORIENTATION)?.toInt()
            // Rotated by 90 or 270 degrees: swap width and height
            if (orientation == 6 || orientation == 8) {
                heightTmp = options.outWidth
                widthTmp = options.outHeight
            }
            Log.d("FileKUtils", "getImageRatio :: ${widthTmp}:${heightTmp}")
            return  "${widthTmp}:${heightTmp}"
        }
        return "720:720"
    }

    /**
     * Makes a video file visible in the shared gallery. Above Q it inserts a pending entry under
     * Movies/Snapble on the primary volume and copies the bytes into it; up to Q it only registers
     * the existing path through DATA, without copying. Null or blank paths return at once. The
     * display name is the last path segment, and the MIME type is always "video/avc" whatever the
     * container.
     */
    fun saveVideoToStream(context: Context, url: String?){
        Log.d("FileKUtils", "saveVideoToStream :: $url")
        if(url.isNullOrBlank()) return
        val videoName = getFileNameFromUrl(url)
        val cv = ContentValues()
        cv.put(MediaStore.Video.Media.TITLE, videoName)
        cv.put(MediaStore.Video.Media.DISPLAY_NAME, videoName)
        cv.put(MediaStore.Video.Media.MIME_TYPE, "video/avc")
        // MediaStore date columns hold seconds, hence the division of the millisecond clock by
        // 1000.
        cv.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis()  / 1000)
        cv.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis()  / 1000)
        val contentResolver: ContentResolver = context.contentResolver
        // This condition is the complement of the "<= Q" checks elsewhere, so each SDK level takes
        // exactly one path.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
            cv.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES+ "/" + APP_NAME)
            // The entry is inserted as pending so other apps do not see a half-written video. It
            // is cleared only after the bytes are copied, and the row is deleted if the copy
            // fails.
            cv.put(MediaStore.MediaColumns.IS_PENDING, true)
            val uri: Uri? = contentResolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), cv)
            uri?.also {
                try {
                    // openOutputStream may return null, which writeFileToStream reports as false,
                    // so the pending row is deleted. The stream is closed inside writeFileToStream
                    // before IS_PENDING is cleared.
                    if (writeFileToStream(File(url), contentResolver.openOutputStream(uri))) {
                        cv.put(MediaStore.MediaColumns.IS_PENDING, false)
                        // The update writes the whole ContentValues again with IS_PENDING now
                        // false, which is what makes the entry visible.
                        contentResolver.update(uri, cv, null, null)
                    } else {
                        contentResolver.delete(uri, null, null)
                    }
                }catch (e: java.lang.Exception){
                    Log.e("FileKUtils", "Exception: ${e.message}")
                    contentResolver.delete(uri, null, null)
                }
            }
        }else{
            // Up to Q the path is stored as given and nothing is copied, so the file must already
            // sit where MediaStore can read it.
            cv.put(MediaStore.Video.Media.DATA, url)
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv)
        }
    }

    /**
     * Image counterpart of saveVideoToStream, using Pictures/Snapble instead of Movies. Every
     * image is labelled "image/png" whatever its actual format. Null or blank paths return without
     * inserting anything.
     */
    internal fun saveImageToStream(context: Context, url: String?){
        if(url.isNullOrBlank()) return
        val imageName = getFileNameFromUrl(url)
        val cv = ContentValues()
        val contentResolver: ContentResolver = context.contentResolver
        cv.put(MediaStore.Images.Media.TITLE, imageName)
        cv.put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        cv.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis()  / 1000)
        cv.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis()  / 1000)
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
            cv.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + APP_NAME)
            // Same pending-then-publish sequence as for videos: hidden while copying, made visible
            // on success, removed on failure.
            cv.put(MediaStore.MediaColumns.IS_PENDING, true)
            val uri: Uri? = contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), cv)
            uri?.also {
                try {
                    // Same copy-then-publish step as for video: a false result or any exception
                    // removes the half-created row.
                    if (writeFileToStream(File(url), contentResolver.openOutputStream(uri))) {
                        cv.put(MediaStore.MediaColumns.IS_PENDING, false)
                        contentResolver.update(uri, cv, null, null)
                    } else {
                        contentResolver.delete(uri, null, null)
                    }
                }catch (e: java.lang.Exception){
                    Log.e("FileKUtils", "Exception: ${e.message}")
                    contentResolver.delete(uri, null, null)
                }
            }
        }else{
            cv.put(MediaStore.Images.Media.DATA, url)
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
        }
    }

    /**
     * Runs getImageWithLimit on Dispatchers.IO, so the blocking MediaStore query leaves the
     * caller's thread; the paging rules are unchanged.
     */
    suspend fun getImageWithLimitByOffset(context: Context, limit: Int?, offset: Int?): List<LocalMediaData> {
        return withContext(Dispatchers.IO){
            return@withContext getImageWithLimit(context, limit, offset)
        }
    }
    /**
     * Same wrapper for the combined image and video query.
     */
    suspend fun getImageVideoWithLimitByOffset(context: Context, limit: Int?, offset: Int?): List<LocalMediaData> {
        return withContext(Dispatchers.IO){
            return@withContext getImageVideoWithLimit(context, limit, offset)
        }
    }

    /**
     * Builds the paged query Bundle used above Q. QUERY_ARG_OFFSET receives offset times limit, so
     * offset 0 is the first page, and limit 25 with offset 4 skips 100 rows. A null selection or
     * null arguments are left out of the Bundle.
     */
    private fun createBundleSelect(sortCol: Array<String>, limit: Int, offset: Int, whereSelection: String?, arrCondition: Array<String>?): Bundle{
        val queryArgs = Bundle().apply {
            putInt(
                ContentResolver.QUERY_ARG_LIMIT,
                limit
            )
            putInt(
                ContentResolver.QUERY_ARG_OFFSET,
                offset * limit
            )
            putStringArray(
                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                sortCol
            )
            putInt(
                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            )
            whereSelection?.let {
                putString(
                    ContentResolver.QUERY_ARG_SQL_SELECTION,
                    it
                )
            }
            arrCondition?.let {
                putStringArray(
                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                    it
                )
            }

        }
        return queryArgs
    }

    /**
     * Folder for images saved by storeImage. Up to Q it is the public Pictures/Snapble folder;
     * above Q it is the app cache, where the file waits until saveImageToStream copies it into
     * MediaStore. The folder is created if missing and its absolute path returned.
     */
    fun getGetImagePath(context: Context): String{
        val mPath: File
        val cachePath: String
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
            cachePath =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + APP_NAME
            mPath = File(cachePath)
            if(!mPath.exists()){
                mPath.mkdirs()
            }
        }else{
            cachePath = getCacheDir(context);
            mPath = File(cachePath)
            if(!mPath.exists()){
                mPath.mkdirs()
            }
        }
        Log.d("FileKUtils", "Image Path :: ${mPath.absoluteFile}")
        return mPath.absolutePath
    }

    /**
     * Same choice for videos, with Movies/Snapble. Above Q it returns the same cache directory as
     * getGetImagePath.
     */
    fun getGetVideoPath(context: Context): String{
        val mPath: File
        val cachePath: String
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
            cachePath =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/" + APP_NAME
            mPath = File(cachePath)
            if(!mPath.exists()){
                mPath.mkdirs()
            }
        }else{
            cachePath = getCacheDir(context);
            mPath = File(cachePath)
            if(!mPath.exists()){
                mPath.mkdirs()
            }
        }
        Log.d("FileKUtils", "Video Path :: ${mPath.absoluteFile}")
        return mPath.absolutePath
    }

    /**
     * Copies the file into out in 1 KB chunks. A null stream returns false straight away. True
     * means the copy loop ended without an exception. out is closed on every path, and a failure
     * while closing either stream is only logged and does not change the result.
     */
    private fun writeFileToStream(file: File, out: OutputStream?): Boolean {
        if(out == null) return false
        try {
            val fis = file.inputStream()
            try {
                val buffer = ByteArray(1024)
                var length = 0
                // read returns -1 at end of file. The loop also stops on 0, which read returns
                // only for an empty buffer.
                while (fis.read(buffer).also { length = it } > 0) {
                    out.write(buffer, 0, length)
                }
            } finally {
                try {
                    fis.close()
                }catch (e: java.lang.Exception){
                    Log.e("FileKUtils", "Exception:: ${e.message}")
                }
            }
            // The outer finally still runs after this return, so out is closed before the caller
            // sees true.
            return true
        }catch (e: java.lang.Exception){
            Log.e("FileKUtils", "Exception:: ${e.message}")
        }finally {
            try {
                out.close()
            }catch (e: java.lang.Exception){
                Log.e("FileKUtils", "Exception:: ${e.message}")
            }
        }
        return false
    }

    /**
     * Reads an asset into a UTF-8 string, sizing the buffer from available() and reading once. An
     * IOException, such as for a missing asset, returns null. A null context makes the !! throw
     * NullPointerException, which this catch does not handle, so it reaches the caller.
     */
    fun getFileJsonFromAssets(context: Context?, fileName: String): String? {
        try {
            val inputStream = context?.assets?.open(fileName)!!
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            return String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
    }
}
