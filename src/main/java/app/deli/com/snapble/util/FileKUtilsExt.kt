/*
 * Builds the grouped media lists the app shows from the device MediaStore, either by time window
 * or by album. The time-based functions step back from a reference instant in milliseconds, turn
 * each step into a day, month or year window in seconds, ask FileKUtils for up to GROUP_FILE_LIMIT
 * items in that window, and wrap each non-empty result in a GroupLocalMediaData. The album
 * functions first read one row per bucket through getImageAlbum, getVideoAlbum or
 * getImageVideoAlbum, all of which query through getGroup. They then either load a capped item
 * list per album or only count its items. No state is kept between calls; each call queries the
 * content resolver again.
 */
package app.deli.com.snapble.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.database.MergeCursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import app.deli.com.snapble.ui.main.data.GroupLocalMediaData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.constants.ConstantsValue

import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

object FileKUtilsExt {
    /**
     * Returns one group per day, for the day containing date and the GROUP_DATE days before it,
     * most recent first. Days with no images are left out. date is in milliseconds: each step
     * subtracts i × DAY.value × 1000, and the day bounds from DateKUtils are divided by 1000
     * because the image query takes seconds. For i = 2, date1 = date − 2 × DAY.value × 1000, and
     * the window runs from getStartDate(date1)/1000 to getEndDate(date1)/1000. With the default
     * date of 0, the windows are anchored at the epoch and run backwards from it.
     */
    @SuppressLint("InlinedApi")
    fun getImageInOneWeekGroupDate(context: Context, date: Long = 0): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        // numFileLoad is both the cap passed to the query and the size that decides whether a
        // marker replaces the last item.
        val numFileLoad = FileKUtils.GROUP_FILE_LIMIT
        // The range is inclusive, so the loop runs GROUP_DATE + 1 times.
        for (i in 0..FileKUtils.GROUP_DATE) {
            val date1 = date - ConstantsValue.TimeInSecond.DAY.value * i * 1000
            Log.d("FileKUtils", "getImageInOneWeekGroupDate :: $date1")
            val listImageInLimit = FileKUtils.getImageWithLimitDate(
                context,
                DateKUtils.getStartDate(date1) / 1000,
                DateKUtils.getEndDate(date1) / 1000,
                numFileLoad,
                0
            )

            // A full group ends with a marker item carrying the group's label and date
            if (listImageInLimit.size >= numFileLoad) {
                // Replacing rather than appending keeps a full group at exactly numFileLoad
                // entries: numFileLoad − 1 media items plus the marker. The marker's date is
                // date1, the instant the window was built from, not the start of that day.
                listImageInLimit[listImageInLimit.size - 1] = LocalMediaData(
                    name = CommonUtils.displayDateFromLong(date1),
                    date = date1
                )
            }

            // Days whose query returned nothing produce no group, so the result can have fewer
            // than GROUP_DATE + 1 entries, and list positions do not map to day offsets.
            if (listImageInLimit.size > 0)
                list.add(
                    GroupLocalMediaData(
                        groupTime = date1,
                        title = CommonUtils.displayDateFromLong(date1),
                        mutableList = listImageInLimit
                    )
                )

        }
        // Serialises the whole result to JSON for the debug log on every call.
        Log.d("FileKUtils", Gson().toJson(list))
        return list
    }

    /**
     * Same day-by-day walk as getImageInOneWeekGroupDate, but each window is filled by
     * getVideoWithLimitDate, so groups hold videos only. The full-group marker and the skipping of
     * empty days work the same way.
     */
    @SuppressLint("InlinedApi")
    fun getVideoInOneWeekGroupDate(context: Context, date: Long = 0): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val numFileLoad = FileKUtils.GROUP_FILE_LIMIT
        for (i in 0..FileKUtils.GROUP_DATE) {
            val date1 = date - ConstantsValue.TimeInSecond.DAY.value * i * 1000
            val listImageInLimit = FileKUtils.getVideoWithLimitDate(
                context,
                DateKUtils.getStartDate(date1) / 1000,
                DateKUtils.getEndDate(date1) / 1000,
                numFileLoad,
                0
            )
            // The list here holds video results. The cap and marker rule match the image version,
            // so a full day shows numFileLoad − 1 videos and the marker.
            if (listImageInLimit.size >= numFileLoad) {
                listImageInLimit[listImageInLimit.size - 1] = LocalMediaData(
                    name = CommonUtils.displayDateFromLong(date1),
                    date = date1
                )
            }

            if (listImageInLimit.size > 0)
                list.add(
                    GroupLocalMediaData(
                        groupTime = date1,
                        title = CommonUtils.displayDateFromLong(date1),
                        mutableList = listImageInLimit
                    )
                )

        }
        Log.d("FileKUtils", Gson().toJson(list))
        return list
    }

    /**
     * Same daily windows again, filled by getImageVideoWithDate so that one group can hold both
     * images and videos. The cap numFileLoad is passed to that combined query and also drives the
     * marker.
     */
    @SuppressLint("InlinedApi")
    fun getImageVideoInOneWeekGroupDate(
        context: Context,
        date: Long = 0
    ): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val numFileLoad = FileKUtils.GROUP_FILE_LIMIT
        for (i in 0..FileKUtils.GROUP_DATE) {
            val date1 = date - ConstantsValue.TimeInSecond.DAY.value * i * 1000
            val listImageInLimit = FileKUtils.getImageVideoWithDate(
                context,
                DateKUtils.getStartDate(date1) / 1000,
                DateKUtils.getEndDate(date1) / 1000,
                numFileLoad,
                0
            )
            if (listImageInLimit.size >= numFileLoad) {
                listImageInLimit[listImageInLimit.size - 1] = LocalMediaData(
                    name = CommonUtils.displayDateFromLong(date1),
                    date = date1
                )
            }

            if (listImageInLimit.size > 0)
                list.add(
                    GroupLocalMediaData(
                        groupTime = date1,
                        title = CommonUtils.displayDateFromLong(date1),
                        mutableList = listImageInLimit
                    )
                )

        }
        Log.d("FileKUtils", Gson().toJson(list))
        return list
    }

    /**
     * Month version of the image grouping: GROUP_MONTH + 1 windows, each running from
     * getFirstDateOfMonth to getLastDateOfMonth of date1, divided by 1000 for the seconds-based
     * query. Each step goes back a fixed MONTH.value × 1000 ms span rather than a calendar month.
     * The window used is whichever calendar month contains the resulting date1.
     */
    @SuppressLint("InlinedApi")
    fun getImageGroupMonth(context: Context, date: Long = 0): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val numFileLoad = FileKUtils.GROUP_FILE_LIMIT
        for (i in 0..FileKUtils.GROUP_MONTH) {
            val date1 = date - ConstantsValue.TimeInSecond.MONTH.value * i * 1000
            Log.d("FileKUtils", "getImageGroupMonth :: $date1")
            val listImageInLimit = FileKUtils.getImageWithLimitDate(
                context,
                DateKUtils.getFirstDateOfMonth(date1) / 1000,
                DateKUtils.getLastDateOfMonth(date1) / 1000,
                numFileLoad,
                0
            )
            // The marker and title use displayMonthFromLong, so both name the month rather than a
            // day.
            if (listImageInLimit.size >= numFileLoad) {
                listImageInLimit[listImageInLimit.size - 1] = LocalMediaData(
                    name = CommonUtils.displayMonthFromLong(date1),
                    date = date1
                )
            }

            if (listImageInLimit.size > 0)
                list.add(
                    GroupLocalMediaData(
                        groupTime = date1,
                        title = CommonUtils.displayMonthFromLong(date1),
                        mutableList = listImageInLimit
                    )
                )

        }
        Log.d("FileKUtils", Gson().toJson(list))
        return list
    }

    /**
     * Video counterpart of getImageGroupMonth, with the same month windows, marker rule and
     * skipping of empty months.
     */
    @SuppressLint("InlinedApi")
    fun getVideoGroupMonth(context: Context, date: Long = 0): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val numFileLoad = FileKUtils.GROUP_FILE_LIMIT
        for (i in 0..FileKUtils.GROUP_MONTH) {
            val date1 = date - ConstantsValue.TimeInSecond.MONTH.value * i * 1000
            val listImageInLimit = FileKUtils.getVideoWithLimitDate(
                context,
                DateKUtils.getFirstDateOfMonth(date1) / 1000,
                DateKUtils.getLastDateOfMonth(date1) / 1000,
                numFileLoad,
                0
            )
            if (listImageInLimit.size >= numFileLoad) {
                listImageInLimit[listImageInLimit.size - 1] = LocalMediaData(
                    name = CommonUtils.displayMonthFromLong(date1),
                    date = date1
                )
            }

            if (listImageInLimit.size > 0)
                list.add(
                    GroupLocalMediaData(
                        groupTime = date1,
                        title = CommonUtils.displayMonthFromLong(date1),
                        mutableList = listImageInLimit
                    )
                )

        }
        Log.d("FileKUtils", Gson().toJson(list))
        return list
    }

    /**
     * Mixed image and video month groups via getImageVideoWithDate; otherwise it follows the same
     * steps as getImageGroupMonth.
     */
    @SuppressLint("InlinedApi")
    fun getImageVideoGroupMonth(context: Context, date: Long = 0): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val numFileLoad = FileKUtils.GROUP_FILE_LIMIT
        for (i in 0..FileKUtils.GROUP_MONTH) {
            val date1 = date - ConstantsValue.TimeInSecond.MONTH.value * i * 1000
            val listImageInLimit = FileKUtils.getImageVideoWithDate(
                context,
                DateKUtils.getFirstDateOfMonth(date1) / 1000,
                DateKUtils.getLastDateOfMonth(date1) / 1000,
                numFileLoad,
                0
            )
            if (listImageInLimit.size >= numFileLoad) {
                listImageInLimit[listImageInLimit.size - 1] = LocalMediaData(
                    name = CommonUtils.displayMonthFromLong(date1),
                    date = date1
                )
            }

            if (listImageInLimit.size > 0)
                list.add(
                    GroupLocalMediaData(
                        groupTime = date1,
                        title = CommonUtils.displayMonthFromLong(date1),
                        mutableList = listImageInLimit
                    )
                )

        }
        Log.d("FileKUtils", Gson().toJson(list))
        return list
    }

    /**
     * Year version: GROUP_YEAR + 1 windows from getFirstDateOfYear to getLastDateOfYear of date1,
     * with each step going back YEAR.value × 1000 ms. Titles and markers come from
     * displayYearFromLong.
     */
    @SuppressLint("InlinedApi")
    fun getImageGroupYear(context: Context, date: Long = 0): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val numFileLoad = FileKUtils.GROUP_FILE_LIMIT
        for (i in 0..FileKUtils.GROUP_YEAR) {
            val date1 = date - ConstantsValue.TimeInSecond.YEAR.value * i * 1000
            Log.d("FileKUtils", "getImageGroupMonth :: $date1")
            val listImageInLimit = FileKUtils.getImageWithLimitDate(
                context,
                DateKUtils.getFirstDateOfYear(date1) / 1000,
                DateKUtils.getLastDateOfYear(date1) / 1000,
                numFileLoad,
                0
            )
            if (listImageInLimit.size >= numFileLoad) {
                listImageInLimit[listImageInLimit.size - 1] = LocalMediaData(
                    name = CommonUtils.displayYearFromLong(date1),
                    date = date1
                )
            }

            if (listImageInLimit.size > 0)
                list.add(
                    GroupLocalMediaData(
                        groupTime = date1,
                        title = CommonUtils.displayYearFromLong(date1),
                        mutableList = listImageInLimit
                    )
                )

        }
        Log.d("FileKUtils", Gson().toJson(list))
        return list
    }

    /**
     * Video counterpart of getImageGroupYear, with the same year windows and marker rule.
     */
    @SuppressLint("InlinedApi")
    fun getVideoGroupYear(context: Context, date: Long = 0): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val numFileLoad = FileKUtils.GROUP_FILE_LIMIT
        for (i in 0..FileKUtils.GROUP_YEAR) {
            val date1 = date - ConstantsValue.TimeInSecond.YEAR.value * i * 1000
            val listImageInLimit = FileKUtils.getVideoWithLimitDate(
                context,
                DateKUtils.getFirstDateOfYear(date1) / 1000,
                DateKUtils.getLastDateOfYear(date1) / 1000,
                numFileLoad,
                0
            )
            if (listImageInLimit.size >= numFileLoad) {
                listImageInLimit[listImageInLimit.size - 1] = LocalMediaData(
                    name = CommonUtils.displayYearFromLong(date1),
                    date = date1
                )
            }

            if (listImageInLimit.size > 0)
                list.add(
                    GroupLocalMediaData(
                        groupTime = date1,
                        title = CommonUtils.displayYearFromLong(date1),
                        mutableList = listImageInLimit
                    )
                )

        }
        Log.d("FileKUtils", Gson().toJson(list))
        return list
    }

    /**
     * Mixed image and video year groups. The windows, the marker rule and the dropping of empty
     * years match getImageGroupYear.
     */
    @SuppressLint("InlinedApi")
    fun getImageVideoGroupYear(context: Context, date: Long = 0): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val numFileLoad = FileKUtils.GROUP_FILE_LIMIT
        for (i in 0..FileKUtils.GROUP_YEAR) {
            val date1 = date - ConstantsValue.TimeInSecond.YEAR.value * i * 1000
            val listImageInLimit = FileKUtils.getImageVideoWithDate(
                context,
                DateKUtils.getFirstDateOfYear(date1) / 1000,
                DateKUtils.getLastDateOfYear(date1) / 1000,
                numFileLoad,
                0
            )
            if (listImageInLimit.size >= numFileLoad) {
                listImageInLimit[listImageInLimit.size - 1] = LocalMediaData(
                    name = CommonUtils.displayYearFromLong(date1),
                    date = date1
                )
            }

            if (listImageInLimit.size > 0)
                list.add(
                    GroupLocalMediaData(
                        groupTime = date1,
                        title = CommonUtils.displayYearFromLong(date1),
                        mutableList = listImageInLimit
                    )
                )

        }
        Log.d("FileKUtils", Gson().toJson(list))
        return list
    }

    /**
     * Builds one group per image album from getImageAlbum, loading up to GROUP_FILE_LIMIT images
     * for each album by its bucket id. Albums whose query returns no images are dropped. groupTime
     * is the album row's DATE_ADDED value, which is in seconds, unlike the millisecond groupTime
     * of the date-based groups.
     */
    fun getImageGroupByAlbum(context: Context): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val albumImage = getImageAlbum(context)
        if (albumImage.isNotEmpty()) {
            for (data in albumImage) {
                val listImage = FileKUtils.getImageWithAlbumId(context, data._id, FileKUtils.GROUP_FILE_LIMIT, 0)
                // A full album group ends with a marker item pointing at the album
                if (listImage.size >= FileKUtils.GROUP_FILE_LIMIT) {
                    // The marker copies the bucket id into both _id and date and the album name
                    // into name, and sets its type to ALBUM_IMAGE.
                    listImage[listImage.size - 1] = LocalMediaData(
                        _id = data._id,
                        name = data.name,
                        type = ConstantsValue.FileType.ALBUM_IMAGE.value,
                        date = data._id
                    )
                }
                if (listImage.size > 0)
                    list.add(
                        GroupLocalMediaData(
                            groupTime = data.date,
                            title = data.name,
                            mutableList = listImage
                        )
                    )
            }
        }
        Log.d("FileKUtils", "getImageGroupByAlbum :: ${list.size}")
        return list
    }

    /**
     * Lighter album listing: instead of loading items, it asks getImageWithAlbumCount for each
     * album's total and leaves mutableList empty. imagePath comes from the DATA column of the
     * album's row in getImageAlbum, so a cover path is available without another query. Every
     * album is added, including one whose count is 0, because no size check is made here.
     */
    fun getImageGroupByAlbumNew(context: Context): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val albumImage = getImageAlbum(context)
        if (albumImage.isNotEmpty()) {
            for (data in albumImage) {
                val number = FileKUtils.getImageWithAlbumCount(context, data._id)
                // The unnamed null fills, by position, the constructor parameter that follows
                // imagePath; type and _id are then given by name.
                list.add(
                    GroupLocalMediaData(
                        groupTime = data.date,
                        title = data.name,
                        mutableList = mutableListOf(),
                        count = number,
                        imagePath = data.path,
                        null,
                        type = ConstantsValue.FileType.ALBUM_IMAGE.value,
                        _id = data._id
                    )
                )


            }
        }
        Log.d("FileKUtils", "getImageGroupByAlbum :: ${list.size}")
        return list
    }

    /**
     * Video counterpart of getImageGroupByAlbum: items come from getVideoWithAlbumId, and a full
     * group's marker is typed ALBUM_VIDEO.
     */
    fun getVideoGroupByAlbum(context: Context): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val videoAlbum = getVideoAlbum(context)
        if (videoAlbum.isNotEmpty()) {
            for (data in videoAlbum) {
                val listImage = FileKUtils.getVideoWithAlbumId(context, data._id, FileKUtils.GROUP_FILE_LIMIT, 0)
                if (listImage.size >= FileKUtils.GROUP_FILE_LIMIT) {
                    listImage[listImage.size - 1] = LocalMediaData(
                        _id = data._id,
                        name = data.name,
                        type = ConstantsValue.FileType.ALBUM_VIDEO.value,
                        date = data._id
                    )
                }
                if (listImage.size > 0)
                    list.add(
                        GroupLocalMediaData(
                            groupTime = data.date,
                            title = data.name,
                            mutableList = listImage
                        )
                    )
            }
        }
        Log.d("FileKUtils", "getVideoGroupByAlbum :: ${list.size}")
        return list
    }

    /**
     * Video counterpart of getImageGroupByAlbumNew. It counts through getVideoWithAlbumCount and
     * tags each group ALBUM_VIDEO.
     */
    fun getVideoGroupByAlbumNew(context: Context): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val videoAlbum = getVideoAlbum(context)
        if (videoAlbum.isNotEmpty()) {
            for (data in videoAlbum) {
                val number = FileKUtils.getVideoWithAlbumCount(context, data._id)
                list.add(
                    GroupLocalMediaData(
                        groupTime = data.date,
                        title = data.name,
                        mutableList = mutableListOf(),
                        count = number,
                        imagePath = data.path,
                        null,
                        type = ConstantsValue.FileType.ALBUM_VIDEO.value,
                        _id = data._id
                    )
                )
            }
        }
        Log.d("FileKUtils", "getImageGroupByAlbum :: ${list.size}")
        return list
    }

    /**
     * Album groups over the merged image and video album list. Each album row's type picks the
     * loader: ALBUM_IMAGE rows load images, and any other type loads videos. Rows come from both
     * the image and the video query, so a bucket holding both kinds can yield one group from each.
     */
    fun getImageVideoGroupByAlbum(context: Context): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val albumVideo = getImageVideoAlbum(context)
        if (albumVideo.isNotEmpty()) {
            for (data in albumVideo) {
                val listImageVideo = if (data.type == ConstantsValue.FileType.ALBUM_IMAGE.value) {
                    FileKUtils.getImageWithAlbumId(context, data._id, FileKUtils.GROUP_FILE_LIMIT, 0)
                } else {
                    FileKUtils.getVideoWithAlbumId(context, data._id, FileKUtils.GROUP_FILE_LIMIT, 0)
                }
                if (listImageVideo.size >= FileKUtils.GROUP_FILE_LIMIT) {
                    // Unlike the single-type versions, this marker has no name. It carries the
                    // album row's type, image or video, along with the bucket id in _id and date.
                    listImageVideo[listImageVideo.size - 1] = LocalMediaData(
                        _id = data._id,
                        type = data.type,
                        date = data._id
                    )
                }
                if (listImageVideo.size > 0)
                    list.add(
                        GroupLocalMediaData(
                            groupTime = data.date,
                            title = data.name,
                            mutableList = listImageVideo
                        )
                    )
            }
        }
        Log.d("FileKUtils", "getImageVideoGroupByAlbum :: ${list.size}")
        return list
    }

    /**
     * Counting variant over the merged album list. The row's type chooses between the image and
     * video count queries, and the group keeps that type and the row's path.
     */
    fun getImageVideoGroupByAlbumNew(context: Context): List<GroupLocalMediaData> {
        val list = mutableListOf<GroupLocalMediaData>()
        val albumVideo = getImageVideoAlbum(context)
        if (albumVideo.isNotEmpty()) {
            for (data in albumVideo) {
                val number =
                    if (data.type == ConstantsValue.FileType.ALBUM_IMAGE.value) {
                        FileKUtils.getImageWithAlbumCount(context, data._id)
                    } else {
                        FileKUtils.getVideoWithAlbumCount(context, data._id)
                    }

                list.add(
                    GroupLocalMediaData(
                        groupTime = data.date,
                        title = data.name,
                        mutableList = mutableListOf(),
                        count = number,
                        imagePath = data.path,
                        null,
                        type = data.type,
                        _id = data._id
                    )
                )
            }
        }
        Log.d("FileKUtils", "getImageGroupByAlbum :: ${list.size}")
        return list
    }

    /**
     * Reads one row per image bucket, newest DATE_ADDED first. Each row maps to a LocalMediaData
     * whose _id is the bucket id, name the bucket display name, date the DATE_ADDED seconds and
     * path the DATA file path. A null cursor from a failed query, or an empty cursor, gives an
     * empty list.
     */
    fun getImageAlbum(context: Context):List<LocalMediaData>{
        val list = mutableListOf<LocalMediaData>()
        // Q is API 29. From API 30 the URI is built for VOLUME_EXTERNAL, which covers all external
        // volumes; older versions use the primary EXTERNAL_CONTENT_URI.
        val external =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
        // Projection order matters. The pre-30 path in getGroup groups by columns 1 and 2, which
        // here are BUCKET_ID and BUCKET_DISPLAY_NAME, and its 30+ path groups by projection[0].
        val cursor=getGroup(context,external, arrayOf(MediaStore.Images.Media.BUCKET_ID,MediaStore.Images.Media.BUCKET_DISPLAY_NAME,MediaStore.Images.Media.DATE_ADDED,MediaStore.Images.Media._ID,MediaStore.Images.Media.DATA))
        if (cursor!=null&&cursor.moveToFirst()){
            // Column indexes are resolved once before the loop. getColumnIndexOrThrow throws if a
            // column is missing, and this happens outside getGroup's try block, so it reaches the
            // caller.
            val id = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val displayname = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val dateAdded = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val path = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            do {
                val _id = cursor.getLong(id)
                val nameAlbum = cursor.getString(displayname)
                val date = cursor.getLong(dateAdded)
                val image = cursor.getString(path)
                Log.d("FileKUtils", ":: $cursor")
                list.add(LocalMediaData(
                    _id = _id,
                    name = nameAlbum,
                    type = ConstantsValue.FileType.ALBUM_IMAGE.value,
                    date = date,
                    path = image
                ))
            }while (cursor.moveToNext())
        }
        // The cursor is closed after reading whether or not any rows were found; the ?. skips the
        // close when the query gave null.
        cursor?.close()
        Log.d("FileKUtils", "Album :: ${list.size}")
        return list
    }

    /**
     * Video twin of getImageAlbum, run over the video table, which tags each bucket ALBUM_VIDEO.
     */
    fun getVideoAlbum(context: Context):List<LocalMediaData>{
        val list = mutableListOf<LocalMediaData>()
        val external =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
        val cursor=getGroup(context,external, arrayOf(MediaStore.Video.Media.BUCKET_ID,MediaStore.Video.Media.BUCKET_DISPLAY_NAME,MediaStore.Video.Media.DATE_ADDED,MediaStore.Video.Media._ID,MediaStore.Video.Media.DATA))
        if (cursor!=null&&cursor.moveToFirst()){
            val id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)
            val displayname = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val dateAdded = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val path = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            do {
                val _id = cursor.getLong(id)
                val nameAlbum = cursor.getString(displayname)
                val date = cursor.getLong(dateAdded)
                val video = cursor.getString(path)
                Log.d("FileKUtils", ":: $cursor")
                list.add(LocalMediaData(
                    _id = _id,
                    name = nameAlbum,
                    type = ConstantsValue.FileType.ALBUM_VIDEO.value,
                    date = date,
                    path = video
                ))
            }while (cursor.moveToNext())
        }
        cursor?.close()
        Log.d("FileKUtils", "Album :: ${list.size}")
        return list
    }

    /**
     * Builds album rows for images and videos together by grouping each table separately and
     * reading both through one MergeCursor, video rows first, then image rows. Both tables expose
     * the same column names, so one projection built from the Video constants serves both queries.
     * DISPLAY_NAME is added so that each row's type can be decided from its file name.
     */
    fun getImageVideoAlbum(context: Context):List<LocalMediaData>{
        val list = mutableListOf<LocalMediaData>()
        val videoUri =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
        val imageUri =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
        val projection = arrayOf(MediaStore.Video.Media.BUCKET_ID,MediaStore.Video.Media.BUCKET_DISPLAY_NAME,MediaStore.Video.Media.DATE_ADDED,MediaStore.Video.Media._ID,MediaStore.Video.Media.DATA,MediaStore.Video.Media.DISPLAY_NAME)
        val videoCursor=getGroup(context,videoUri,projection)
        val imageCursor=getGroup(context,imageUri,projection)
        var cursor:MergeCursor?=null
        // If either query returned null, no merge is made and the list stays empty, even when the
        // other cursor has rows.
        if (videoCursor!=null&&imageCursor!=null) cursor=   MergeCursor(arrayOf(videoCursor, imageCursor))
        if (cursor!=null&&cursor.moveToFirst()){
            val id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)
            val displayname = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val dateAdded = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val displayName = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val path = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            do {
                val _id = cursor.getLong(id)
                val nameAlbum = cursor.getString(displayname)
                val date = cursor.getLong(dateAdded)
                val name = cursor.getString(displayName)
                val video = cursor.getString(path)
                Log.d("FileKUtils", ":: $cursor")
                // The type comes from FileKUtils.isVideo on the row's file name, not from which
                // cursor supplied the row.
                list.add(LocalMediaData(
                    _id = _id,
                    name = nameAlbum,
                    type = if (FileKUtils.isVideo(name)) ConstantsValue.FileType.ALBUM_VIDEO.value else ConstantsValue.FileType.ALBUM_IMAGE.value,
                    date = date,
                    path = video
                ))
            }while (cursor.moveToNext())
        }
        // Closing the MergeCursor also closes both wrapped cursors. The separate cursors are
        // closed directly only when no merge was made, so each cursor is closed exactly once.
        if (cursor != null) {
            cursor.close()
        } else {
            videoCursor?.close()
            imageCursor?.close()
        }
        Log.d("FileKUtils", "Album :: ${list.size}")
        return list
    }
    /**
     * Runs a grouped query on uri with the given projection, sorted by DATE_ADDED descending, and
     * returns the cursor for the caller to close, or null if the query throws. Callers depend on
     * projection[0] being the bucket id and projection[1] the bucket name.
     */
    @SuppressLint("InlinedApi")
    private fun getGroup(context: Context, uri: Uri, projection:Array<String>): Cursor? {
        return try {
            // 29 is Q, the same boundary the callers use when picking their URIs. Up to that
            // level, the grouping is written into the SQL selection string.
            if (Build.VERSION.SDK_INT <= 29) {
                // The selection closes the WHERE clause early so the rows are grouped by the first two columns
                context.contentResolver.query(
                    uri,
                    projection,
                    "1) GROUP BY 1,(2",
                    null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC"
                )
            } else {
                // From API 30, the sort and grouping are passed as query-argument keys in a Bundle
                // instead of SQL text.
                val bundle = Bundle()
                bundle.putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.MediaColumns.DATE_ADDED)
                )
                bundle.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                // This path groups on projection[0] only, which is the bucket id in every caller,
                // while the older path groups on the first two columns.
                bundle.putStringArray(
                    ContentResolver.QUERY_ARG_GROUP_COLUMNS,
                    arrayOf(projection[0])
                )
                context.contentResolver.query(uri, projection, bundle, null)
            }
        } catch (e: Exception) {
            // Any exception from the query becomes null, which every caller here treats as an
            // empty album list.
            null
        }
    }



}
