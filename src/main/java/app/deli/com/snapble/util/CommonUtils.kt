/*
 * Collects helpers shared across the app's screens: a loading dialog, Glide image loading,
 * one-shot view animations, distance and duration text, date formatting, spans for links, mentions
 * and emoji, a MediaStore gallery scan, file copying and small hashing and process checks.
 * Everything sits on one singleton object, and its only mutable state is the animate field, which
 * lets one animation helper run at a time across all views until that animation's end listener
 * clears it. getPicturePaths groups images by folder, then calls getAllImagesByFolder once per
 * folder and publishes the combined list to AppVariables. convertHashTagString first gets link
 * spans from getHyperLink and then adds mention spans to the same builder. The image display
 * helpers pass untyped server values through getDynamicImageField before handing a URL to loadImg.
 */
package app.deli.com.snapble.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.app.ProgressDialog
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ServerImages
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ListReactionChild
import app.deli.com.snapble.util.variables.AppVariables
import app.deli.com.snapble.util.variables.updateDefaultListPhotos
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import kotlin.math.abs

/**
 * A Kotlin object, so every caller shares one instance and therefore one animate field.
 */
object CommonUtils {

    /**
     * Holds the animator started by any of the animation helpers below. Each helper starts a new
     * one only while this is null and sets it back to null in onAnimationEnd, so a call made while
     * another animation runs does nothing, and that call's callback never runs.
     */
    private var animate: ObjectAnimator? = null

    /**
     * show() is called before setContentView so the window exists when its background is made
     * transparent and the custom progress layout replaces the default content. The dialog is
     * returned already showing and can be closed with back or a touch outside; the caller keeps
     * the reference to dismiss it.
     */
    fun showLoadingDialog(context: Context): ProgressDialog {
        val dialog = ProgressDialog(context)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.progress_dialog)
        dialog.isIndeterminate = true
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Takes the frame closest to time 1 (getFrameAtTime counts microseconds) with OPTION_CLOSEST,
     * which can decode a frame between key frames. Any failure is printed and rethrown as a plain
     * Throwable carrying the message, so a catch of Exception will not stop it. The retriever is
     * released in finally on both paths.
     */
    fun retriveVideoFrameFromVideo(videoPath: String): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            if (Build.VERSION.SDK_INT >= 14)
                // The overload with a header map takes the path as a URI; the empty map sends no
                // extra headers.
                mediaMetadataRetriever.setDataSource(videoPath, HashMap<String, String>())
            else
                mediaMetadataRetriever.setDataSource(videoPath)
            bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (e: Exception) {
            e.printStackTrace()
            throw Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.message)
        } finally {
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }

    /**
     * Runs the block and, when isDebug() is true, passes its wall-clock time in milliseconds to
     * result; otherwise result is never called. currentTimeMillis follows the system clock, so a
     * clock change during run skews the measured value.
     */
    fun measureActionMethod(
        run: () -> Unit,
        result: (Long) -> Unit
    ) {
        if (isDebug()) {
            val startTime = System.currentTimeMillis()
            run()
            val endTime = System.currentTimeMillis()
            result((endTime - startTime))
        } else {
            run()
        }
    }

    /**
     * Gson parses an untyped JSON object field into a LinkedTreeMap. This turns that map back into
     * JSON text and parses it again as ServerImages. Any other input, such as a String or null,
     * returns null, and the display helpers below then treat the value as a URL string.
     */
    fun getDynamicImageField(image: Any?): ServerImages? {
        if (image is LinkedTreeMap<*, *>) {
            val json = GsonBuilder().create().toJson(image)
            if (json != null) {
                Log.d("TEST", "getDynamicImageField : $json")
                return Gson().fromJson(json, ServerImages::class.java)
            }
        }
        return null
    }

    /**
     * Each byte becomes two upper-case hex digits: %2X pads a single digit with a space, the
     * replace turns that space into 0, and Formatter adds 256 to negative bytes. Digits are joined
     * by dashes and setLength drops the final dash, so the bytes 0x0A and -1 give "0A-FF".
     */
    private fun byteArrayToHexString(array: Array<Byte>): String {
        val result = StringBuilder(array.size * 2)
        for (byte in array)
            result.append(String.format("%2X", byte).replace(" ", "0")).append("-")

        result.setLength(result.length - 1)
        return result.toString()
    }

    /**
     * Hashes the string's UTF-8 bytes, which is the Kotlin default for toByteArray. The 16-byte
     * digest gives 32 hex digits plus 15 dashes, 47 characters in all. On failure it returns
     * "error: " followed by the exception message instead of throwing.
     */
    fun toMD5Hash(text: String): String {
        try {
            val MD5 = MessageDigest.getInstance("MD5")
            val mdResult = MD5.digest(text.toByteArray())

            // Create Hex String
            return byteArrayToHexString(mdResult.toTypedArray())
        } catch (e: Exception) {
            return "error: ${e.message}"
        }
    }

    /**
     * A random type 4 UUID in the standard 36-character form with dashes.
     */
    fun getUUID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Logs one line per chat entry, prefixed with keyword, then a separator line, both only when
     * isDebug() is true.
     */
    fun printListChatFromLocal(list: List<ChatData>, keyword: String) {
        if (isDebug()) {
            list.forEach {
                Log.d("printListChatFromLocal", keyword + " " + it.content_type + " " + it.chat_id + " " + it.date_created + " " + it.text)
            }
            Log.d("printListChatFromLocal", "$keyword ======================================================")
        }
    }

    /**
     * The per-item lines depend on isDebug(), but the separator line after them is logged in every
     * case.
     */
    fun printDebug(params: Array<String>, keyword: String) {
        if (isDebug()) {
            params.forEach {
                Log.d("printDebug", keyword + " " + it)
            }
        }
        Log.d("printDebug", "$keyword ======================================================")
    }

    /**
     * Collects every Patterns.WEB_URL match in order of appearance, duplicates included; empty
     * text gives an empty list. Unlike getHyperLink, matches are not checked with
     * URLUtil.isValidUrl, so a result may have no scheme.
     */
    fun extractLinks(text: String): ArrayList<String> {
        val extractedLinks = ArrayList<String>()
        if (TextUtils.isEmpty(text))
            return extractedLinks

        val m: Matcher = Patterns.WEB_URL.matcher(text)
        while (m.find()) {
            val url: String = m.group()
            //Log link
            Log.d("extractLinks", "URL extracted: $url")
            //Add link to list
            extractedLinks.add(url)
        }
        //Return the ArrayList
        return extractedLinks
    }

    /**
     * Slides the view left by its own width over 500 ms, from translationX 0 to -width. The width
     * is read when the animator is built, so a view that has not been laid out yet has width 0 and
     * does not move. The listener is added right after start() and still catches the end, which
     * comes on a later frame. animateSuccess runs before animate is cleared, so any helper started
     * from inside that callback does nothing.
     */
    fun translateLeftHideToPosY(view: View, animateSuccess: () -> Unit) {
        if (animate == null) {
            animate = ObjectAnimator.ofFloat(
                view,
                "translationX",
                0f, -view.width.toFloat()
            )
            animate?.let {
                it.duration = 500
                it.start()
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animateSuccess()
                        animate = null
                    }
                })
            }
        }
    }

    /**
     * Turns the view one full clockwise turn, 0 to 360 degrees, in 500 ms. Rotation stays at 360
     * afterwards, which is where animRightRotate starts. Here animate is cleared before callback
     * runs, so the callback can start another helper.
     */
    fun animLeftRotate(view: View, callback: () -> Unit) {
        if (animate == null) {
            animate = ObjectAnimator.ofFloat(
                view,
                "rotation",
                0f,
                360f
            )
            animate?.let {
                it.duration = 500
                it.start()
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animate = null
                        callback()
                    }
                })
            }
        }
    }

    /**
     * Reverse turn from 360 back to 0 degrees in 500 ms, leaving rotation at 0; animate is also
     * cleared before the callback.
     */
    fun animRightRotate(view: View, callback: () -> Unit) {
        if (animate == null) {
            animate = ObjectAnimator.ofFloat(
                view,
                "rotation",
                360f,
                0f
            )
            animate?.let {
                it.duration = 500
                it.start()
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animate = null
                        callback()
                    }
                })
            }
        }
    }

    /**
     * Brings the view up from one full height below its place to its place in 300 ms; a 200 px
     * tall view starts at translationY 200.
     */
    fun translateBottomShowToPosY(view: View, callback: () -> Unit) {
        if (animate == null) {
            animate = ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.height.toFloat(),
                0f
            )
            animate?.let {
                it.duration = 300
                it.start()
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animate = null
                        callback()
                    }
                })
            }
        }
    }

    /**
     * Like translateBottomShowToPosY but starts only half a height below and takes 500 ms; a 200
     * px view starts at translationY 100.
     */
    fun translateBottomFromHalfShowToPosY(view: View, callback: () -> Unit) {
        if (animate == null) {
            animate = ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.height.toFloat() / 2,
                0f
            )
            animate?.let {
                it.duration = 500
                it.start()
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animate = null
                        callback()
                    }
                })
            }
        }
    }

    /**
     * Reverse of translateBottomShowToPosY: moves the view down by its height in 300 ms and leaves
     * translationY there until something resets it. animateSuccess runs before animate is cleared.
     */
    fun translateBottomHideToPosY(view: View, animateSuccess: () -> Unit) {
        if (animate == null) {
            animate = ObjectAnimator.ofFloat(
                view,
                "translationY",
                0f, view.height.toFloat()
            )
            animate?.let {
                it.duration = 300
                it.start()
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animateSuccess()
                        animate = null
                    }
                })
            }
        }
    }

    /**
     * Brings the view down from one height above its place in 500 ms. There is no callback, so
     * callers cannot learn when it ends.
     */
    fun translateTopShowToPosY(view: View) {
        if (animate == null) {
            animate = ObjectAnimator.ofFloat(
                view,
                "translationY",
                -view.height.toFloat(), 0f
            )
            animate?.let {
                it.duration = 500
                it.start()
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animate = null
                    }
                })
            }
        }
    }

    /**
     * Moves the view up by half its height in 500 ms; a 200 px view ends at translationY -100,
     * still partly in its place.
     */
    fun translateTopHideToPosY(view: View, animateSuccess: () -> Unit) {
        if (animate == null) {
            animate = ObjectAnimator.ofFloat(
                view,
                "translationY",
                0f,
                -view.height / 2f
            )
            animate?.let {
                it.duration = 500
                it.start()
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animateSuccess()
                        animate = null
                    }
                })
            }
        }
    }

    /**
     * Animates alpha from 0 to 1 over 500 ms. Alpha jumps to 0 first, even if the view was already
     * fully visible.
     */
    fun fadeInShowAnimation(view: View, animateSuccess: () -> Unit) {
        if (animate == null) {
            animate = ObjectAnimator.ofFloat(
                view,
                "alpha",
                0f,
                1f,
            )
            animate?.let {
                it.duration = 500
                it.start()
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animateSuccess()
                        animate = null
                    }
                })
            }
        }
    }

    /**
     * Animates alpha from 1 to 0 over 500 ms. The view keeps alpha 0 but its visibility is
     * unchanged, so it still takes layout space and receives touches unless the callback changes
     * that.
     */
    fun fadeOutShowAnimation(view: View, animateSuccess: () -> Unit) {
        if (animate == null) {
            animate = ObjectAnimator.ofFloat(
                view,
                "alpha",
                1f,
                0f,
            )
            animate?.let {
                it.duration = 500
                it.start()
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animateSuccess()
                        animate = null
                    }
                })
            }
        }
    }

    fun boundView(view: View, onClick: () -> Unit) {
        onClick()
    }

    fun animateIntValue(
        initialValue: Int, finalValue: Int, textview: AppCompatTextView
    ) {
        textview.text = finalValue.toString()
    }

    /**
     * Treats finalValue as meters: below 1000 it shows meters, otherwise kilometers, both with two
     * decimals, so 850.0 shows "850.00m" and 2500.0 shows "2.50km". Zero or negative values show
     * nearby instead. DecimalFormat follows the default locale, so the decimal separator can be a
     * comma.
     */
    fun animateDoubleValue(
        nearby: String,
        finalValue: Double,
        textview: AppCompatTextView,
        unit: String,
    ) {
        val distance = finalValue / 1000
        val displayValue = if (finalValue < 1000) finalValue else distance
        val displayUnit = if (finalValue < 1000) "m" else "km"
        val df = DecimalFormat("#0.00")
        if (displayValue > 0) {
            textview.text = df.format(displayValue) + displayUnit
        } else {
            textview.text = nearby
        }
    }

    /**
     * Same rule as animateDoubleValue but returns the text. The boundary is exact: 999.99 gives
     * "999.99m" and 1000.0 gives "1.00km".
     */
    fun getDistanceStr(nearby: String, finalValue: Double): String {
        val distance = finalValue / 1000
        val displayValue = if (finalValue < 1000) finalValue else distance;
        val displayUnit = if (finalValue < 1000) "m" else "km"
        val df = DecimalFormat("#0.00")
        return if (displayValue > 0) {
            df.format(displayValue) + displayUnit
        } else {
            nearby
        }
    }

    /**
     * Picks the largest unit the value strictly exceeds: above 86400 s days, above 3600 s hours,
     * otherwise minutes, always with two decimals. Exactly 3600 stays in minutes as "60.00", 7200
     * gives "2.00" hours and 90 gives "1.50" minutes.
     */
    fun getMinutesFromSecondStr(sec: Double, context: Context): String {
        // Shadows the parameter so it can be divided in place.
        var sec = sec
        var displayUnit = ""
        val df = DecimalFormat("#0.00")
        if (sec > 86400) {
            sec /= (86400)
            displayUnit = context.resources.getString(R.string.lb_days)
        } else if (sec > 3600) {
            sec /= (3600)
            displayUnit = context.resources.getString(R.string.lb_hours)
        } else {
            sec /= 60
            displayUnit = context.resources.getString(R.string.lb_minutes)
        }
        return df.format(sec) + " " + displayUnit
    }

    /**
     * Splits a second count into whole days, hours and minutes and returns at most the two largest
     * parts, skipping a zero second part; seconds are never shown. 90061 s is 1 day 1 hour 1
     * minute 1 second and gives one day and one hour with the given words; 3660 gives one hour and
     * one minute. Under a minute, zero or negative input returns nearby.
     */
    fun calculateFormattedTime(
        seconds: Long,
        localizeDay: String,
        localizeHour: String,
        localizeMinute: String,
        nearby: String = ""
    ): String {
        // TimeUnit conversions truncate, so each value is a whole count of that unit.
        val day = TimeUnit.SECONDS.toDays(seconds)
        // Each smaller unit subtracts the next larger unit's total, e.g. hour = totalHours -
        // day*24, leaving only the part within the larger unit; for 90061 s that is 25 - 24 = 1.
        val hour = TimeUnit.SECONDS.toHours(seconds) - day * 24
        val minute = TimeUnit.SECONDS.toMinutes(seconds) -
                TimeUnit.SECONDS.toHours(seconds) * 60
        val second = TimeUnit.SECONDS.toSeconds(seconds) -
                TimeUnit.SECONDS.toMinutes(seconds) * 60
        println("Day $day Hour $hour Minute $minute Seconds $second")
        if (day >= 1) {
            if (hour > 0) {
                return "$day $localizeDay, $hour $localizeHour"
            }
            return "$day $localizeDay"
        } else if (hour in 1..23) {
            if (minute > 0) {
                return "$hour $localizeHour, $minute $localizeMinute"
            }
            return "$hour $localizeHour"
        } else if (minute > 0) {
            return "$minute $localizeMinute"
        }
        return nearby
    }

    /**
     * Same split as the seconds overload but from milliseconds, with negative durations handled
     * through absolute values. agoStr is added only in some branches: positive durations add it
     * only for minutes alone; negative ones add it for day plus hour, hour alone, hour plus minute
     * and minutes alone, never for whole days alone. -5400000 ms gives hour -1 and minute -30, so
     * one hour and 30 minutes followed by agoStr.
     */
    fun calculateFormattedTime(
        duration: Long,
        localizeDay: String,
        localizeHour: String,
        localizeMinute: String,
        nearby: String = "",
        agoStr: String = ""
    ): String {
        val day = TimeUnit.MILLISECONDS.toDays(duration)
        val hour = TimeUnit.MILLISECONDS.toHours(duration) - day * 24
        val minute = TimeUnit.MILLISECONDS.toMinutes(duration) -
                TimeUnit.MILLISECONDS.toHours(duration) * 60
        val second = TimeUnit.MILLISECONDS.toSeconds(duration) -
                TimeUnit.MILLISECONDS.toMinutes(duration) * 60

        Log.d("TEST", "calculateFormattedTime $duration")
        println("Day $day Hour $hour Minute $minute Seconds $second")

        // TimeUnit truncates toward zero, so for negative input every part is zero or negative,
        // and abs restores the sizes. Zero goes to the else branch and ends at nearby.
        if (duration > 0) {
            if (day >= 1) {
                if (hour > 0) {
                    return "$day $localizeDay, $hour $localizeHour"
                }
                return "$day $localizeDay"
            } else if (hour in 1..23) {
                if (minute > 0) {
                    return "$hour $localizeHour, $minute $localizeMinute"
                }
                return "$hour $localizeHour"
            } else if (minute in 1..59) {
                return "$minute $localizeMinute $agoStr"
            }
        } else {
            if (abs(day) >= 1) {
                if (abs(hour) > 0) {
                    return "${abs(day)} $localizeDay, ${abs(hour)} $localizeHour $agoStr"
                }
                return "${abs(day)} $localizeDay"
            } else if (abs(hour) in 1..23) {
                if (abs(minute) > 0) {
                    return "${abs(hour)} $localizeHour, ${abs(minute)} $localizeMinute $agoStr"
                }
                return "${abs(hour)} $localizeHour $agoStr"
            } else if (abs(minute) in 1..59) {
                return "${abs(minute)} $localizeMinute $agoStr"
            }
        }
        return nearby
    }

    /**
     * Labels a moment that lies duration milliseconds before now; the sign of duration is ignored.
     * Within the current calendar year: more than 7 whole days gives a "dd MMM" date, 2 to 7 days
     * gives a day count, 1 day the yesterday string, then hours with minutes, then minutes with
     * the lb_20_mins_ago text, and under a minute the just-now string. Earlier years use "dd MMM,
     * yyyy".
     */
    fun calculateFormattedTime(context: Context, duration: Long): String {
        val serverDuration = abs(duration)
        val minuteStr = context.resources.getString(R.string.lb_minutes)
        val hourStr = context.resources.getString(R.string.lb_hours)
        val dayStr = context.resources.getString(R.string.lb_days)
        val minAgoStr = context.resources.getString(R.string.lb_20_mins_ago)

        val day = TimeUnit.MILLISECONDS.toDays(serverDuration)
        val hour = TimeUnit.MILLISECONDS.toHours(serverDuration) - day * 24
        val minute = TimeUnit.MILLISECONDS.toMinutes(serverDuration) -
                TimeUnit.MILLISECONDS.toHours(serverDuration) * 60

        val timeNow = Calendar.getInstance()
        // timeNow is the moment being described; it drives both the same-year test and the
        // formatted dates.
        timeNow.timeInMillis = System.currentTimeMillis() - serverDuration
        // Compares calendar years, so shortly after a year change an entry a few hours old already
        // gets the full "dd MMM, yyyy" form.
        val sameYear = timeNow[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR]

        if (day <= 365 && sameYear) {
            if (day > 7) {
                return SimpleDateFormat(
                    "dd MMM",
                    Locale.getDefault()
                ).format(timeNow.time)
            } else if (day in 2..7) {
                return "$day $dayStr"
            } else if (day == 1L) {
                return context.resources.getString(
                    R.string.lb_title_group_media_yesterday
                )
            } else if (hour in 1..23) {
                if (minute > 0) {
                    return "$hour $hourStr, $minute $minuteStr"
                }

                return "$hour $hourStr"
            } else if (minute in 1..59) {
                return "$minute $minuteStr $minAgoStr"
            }
            return context.resources.getString(R.string.lb_just_now)
        } else {
            return SimpleDateFormat(
                "dd MMM, yyyy",
                Locale.getDefault()
            ).format(timeNow.time)
        }
    }

    /**
     * Formats elapsed seconds as minutes and seconds, adding hours once there is at least one
     * hour.
     */
    fun displayCountSecond(second: Long): String {
        return DateUtils.formatElapsedTime(second)
    }

    /**
     * SimpleDateFormat built without a locale uses the default locale and time zone, as do the
     * formatters below, so near midnight the same millis can show a different day on devices in
     * other zones.
     */
    fun displayDateFromLong(milis: Long): String {
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        val netDate = Date(milis)
        return formatter.format(netDate)
    }

    fun displayMonthFromLong(milis: Long): String {
        val formatter = SimpleDateFormat("MM/yyyy")
        val netDate = Date(milis)
        return formatter.format(netDate)
    }

    fun displayYearFromLong(milis: Long): String {
        val formatter = SimpleDateFormat("yyyy")
        val netDate = Date(milis)
        return formatter.format(netDate)
    }

    fun displayFullDateFromLong(milis: Long): String {
        // hh is the 12-hour clock, 01 to 12, and a adds the AM or PM marker.
        val formatter = SimpleDateFormat("hh:mm a, dd/MM/yyyy")
        val netDate = Date(milis)
        return formatter.format(netDate)
    }

    fun formatDateFileFromLong(milis: Long): String {
        // Underscores instead of slashes keep the result usable inside a file name.
        val formatter = SimpleDateFormat("dd_MM_yyyy")
        val netDate = Date(milis)
        return formatter.format(netDate)
    }

    fun formatTimeFromMillis(milis: Long): String {
        val formatter = SimpleDateFormat("hh:mm a")
        val netDate = Date(milis)
        return formatter.format(netDate)
    }

    fun formatTimeFromMillis2(milis: Long): String {
        // Formats the value as a moment in time, so a duration of 75500 ms reads "01:15.500". An
        // hour or more wraps back to 00, and a zone with a half-hour offset shifts the minutes.
        val formatter = SimpleDateFormat("mm:ss.SSS")
        val netDate = Date(milis)
        return formatter.format(netDate)
    }

    /**
     * Parses day/month/year at local midnight; null or empty gives 0, and text that cannot be
     * parsed makes parse throw ParseException. Parsing is lenient, so day 32 of a 31-day month
     * rolls into the next month.
     */
    fun convertDateStringToMilis(dateS: String?): Long {
        if (dateS.isNullOrEmpty()) return 0
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val date = sdf.parse(dateS)
        return date?.time ?: 0
    }

    /**
     * Wraps the text in HTML curly-quote entities for displayHtmlText; a null text puts the word
     * null between them.
     */
    fun getQuoteMessageText(text: String?) =
        "&ldquo; $text &rdquo;"

    /**
     * FROM_HTML_MODE_LEGACY on API 24 and later renders like the older single-argument call, so
     * both branches give the same result.
     */
    fun displayHtmlText(view: AppCompatTextView, value: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.text = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
        } else {
            view.text = Html.fromHtml(value)
        }
    }

    /**
     * Compares the current epoch second with valid_to and valid_from, also in seconds, and returns
     * eventStatus[0], [2] or [3], so at least four strings must be passed. After a positive
     * valid_to it gives [3]; before valid_to it gives [2] with "xxx" replaced by the remaining
     * time; before valid_from it gives the time until start; both zero gives [0]; anything else
     * [3]. The valid_to test comes first, so an event that has not started but has a future end
     * counts down to its end.
     */
    fun calculateValidDate(
        valid_to: Long,
        valid_from: Long,
        localizeDay: String,
        localizeHour: String,
        localizeMinute: String,
        vararg eventStatus: String
    ): String {
        val currentDate = System.currentTimeMillis() / 1000
        if (currentDate > valid_to && valid_to > 0) {
            //Ended
            return eventStatus[3]
        } else if (currentDate < valid_to) {
            // remain is in seconds; with now at 1000 and valid_to at 4600 it is 3600.
            var remain = valid_to - currentDate
            return eventStatus[2].replace(
                "xxx",
                calculateFormattedTime(
                    remain,
                    localizeDay,
                    localizeHour,
                    localizeMinute
                )
            )
        } else if (currentDate < valid_from) {
            var remain = valid_from - currentDate
            return eventStatus[2].replace(
                "xxx", calculateFormattedTime(
                    remain,
                    localizeDay,
                    localizeHour,
                    localizeMinute
                )
            )
        } else if (valid_to == 0L && valid_from == 0L) {
            //ongoing
            return eventStatus[0]
        }
        return eventStatus[3]
    }

    /**
     * Groups thousands with the default locale's separator, so 1234567 gives "1,234,567" in
     * English; a null number prints as null.
     */
    fun formatCurrencyValue(number: Int?): String {
        return String.format("%,d", number)
    }

    /**
     * Loads url into view with Glide; a null context or view does nothing. value -1 or a null or
     * empty url shows the default drawable through loadImgNull. skipMemory true skips both the
     * memory and the disk cache, so the image is fetched again each time. Any Throwable from
     * Glide, such as starting a load for a destroyed activity, is swallowed.
     */
    fun loadImg(
        context: Context?,
        view: ImageView?,
        url: String?,
        value: Int,
        skipMemory: Boolean = false
    ) {
        try {
            if (context != null && view != null) {
                if (value != -1) {
                    if (!url.isNullOrEmpty()) {
                        if (!skipMemory) {
                            Glide
                                .with(context)
                                .load(url)
                                .fitCenter()
                                .placeholder(R.drawable.im_default)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(view)
                        } else {
                            Glide
                                .with(context)
                                .load(url)
                                .fitCenter()
                                .placeholder(R.drawable.im_default)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(view)
                        }
                    } else {
                        loadImgNull(context, view, value)
                    }
                } else {
                    loadImgNull(context, view, value)
                }
            }
        } catch (e: Throwable) {
            // image loading failures are ignored
        }
    }

    /**
     * value -1 selects a circular crop; any other value loads the plain fitted image. Both cache
     * all sizes on disk.
     */
    fun loadImgCircle(
        context: Context,
        view: ImageView,
        url: String?,
        value: Int,
    ) {
        if (value == -1) {
            Glide.with(context)
                .load(url)
                .fitCenter()
                .circleCrop()
                .placeholder(R.drawable.im_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)
        } else {
            Glide.with(context)
                .load(url)
                .fitCenter()
                .placeholder(R.drawable.im_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)
        }
    }

    /**
     * Plain fitted load with the default drawable as placeholder, cached on disk; the same request
     * as the non-circle branch of loadImgCircle.
     */
    fun loadImgRectangle(
        context: Context,
        view: ImageView,
        url: String?,
        value: Int,
    ) {
        Glide
            .with(context)
            .load(url)
            .fitCenter()
            .placeholder(R.drawable.im_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

    /**
     * Loads the bundled default drawable as the image itself, replacing whatever request was on
     * the view.
     */
    fun loadImgNull(
        context: Context,
        view: ImageView,
        value: Int,
    ) {
        Glide
            .with(context)
            .load(R.drawable.im_default)
            .fitCenter()
            .placeholder(R.drawable.im_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

    /**
     * Splits text into 3000-character pieces, recursing on the rest, because logcat cuts long
     * entries; 7000 characters log as 3000, 3000 and 1000.
     */
    private fun logLargeString(tag: String, str: String) {
        if (str.length > 3000) {
            Log.d(tag, str.substring(0, 3000))
            logLargeString(tag, str.substring(3000))
        } else {
            Log.d(tag, str)
        }
    }

    /**
     * Returns null for null or blank text. Otherwise link spans come from getHyperLink, then every
     * place where "@" plus a user's trimmed name occurs gets bold style, brand colour and a click
     * span that reports the user's uuid, or an empty string if it is null, with
     * CHAT_REQUEST_OPEN_DETAIL_MEMBER. The TextView needs LinkMovementMethod for click spans to
     * fire.
     */
    fun convertHashTagString(
        context: Context,
        tagString: String?,
        mentions: List<UserPost>?,
        onSpanClick: (String, ActionClick) -> Unit
    ): Spannable? {
        if (tagString.isNullOrBlank()) {
            return null
        }

        // make links
        val value = getHyperLink(context, tagString, onSpanClick)

        if (tagString.contains("@") && mentions != null) {
            for (post in mentions) {
                val clickMention: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClick(post.uuid ?: "", ActionClick.CHAT_REQUEST_OPEN_DETAIL_MEMBER)
                    }

                    // Brand colour without underline sets mentions apart from links, which keep
                    // their underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = context.getColor(R.color.branding_color) // set text color
                        ds.isUnderlineText = false // remove underline
                    }
                }

                val mentionsString = "@${post.name.trim()}"

                val indexOfList = tagString.indicesOf(mentionsString)
                indexOfList.forEach { index ->
                    val startIndexOfLink = index
                    val styleSpan = StyleSpan(Typeface.BOLD)
                    //set bold style
                    value.setSpan(
                        styleSpan,
                        startIndexOfLink,
                        startIndexOfLink + mentionsString.trim().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //set branding color for text
                    value.setSpan(
                        ForegroundColorSpan(context.getColor(R.color.branding_color)),
                        startIndexOfLink,
                        startIndexOfLink + mentionsString.trim().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //add listener click
                    value.setSpan(
                        clickMention,
                        startIndexOfLink,
                        startIndexOfLink + mentionsString.trim().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return value
    }

    /**
     * Returns null rather than the input when the text is blank, there are no mentions or the text
     * has no '@'. Otherwise it copies the text and only colours each occurrence of "@" plus the
     * trimmed name; it adds no bold and no click.
     */
    fun convertHashTagStringForEdit(
        context: Context?,
        tagString: SpannableStringBuilder?,
        mentions: List<UserPost>?
    ): SpannableStringBuilder? {
        if (tagString.isNullOrBlank() || mentions.isNullOrEmpty() || !tagString.contains("@")) {
            return null
        }
        val builder = SpannableStringBuilder(tagString)

        for (post in mentions) {
            val mentionsString = "@${post.name.trim()}"
            val indexOfList = tagString.indicesOf(mentionsString)
            indexOfList.forEach { index ->
                builder.setSpan(
                    context?.getColor(R.color.branding_color)?.let { ForegroundColorSpan(it) },
                    index,
                    index + mentionsString.trim().length,
                    Spannable.SPAN_INTERMEDIATE
                )
            }

        }
        return builder
    }

    private fun getHyperLink(
        context: Context,
        tagString: String,
        onSpanClick: (String, ActionClick) -> Unit
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(tagString)
        val matcher: Matcher = Patterns.WEB_URL.matcher(tagString)
        while (matcher.find()) {
            val url = matcher.group()
            if (URLUtil.isValidUrl(url)) {
                val span: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onSpanClick(url, ActionClick.REQUEST_OPEN_WEBVIEW_CONTENT)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = context.getColor(R.color.branding_color) // set text color
                        ds.isUnderlineText = true // underline link
                    }
                }
                builder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    /**
     * Accepts an image field whose JSON type varies: a ServerImages, a Gson map turned into one by
     * getDynamicImageField, or else a URL string; the original size is shown. Any other type fails
     * the String cast with ClassCastException inside let, outside loadImg's catch. A null source
     * leaves the view untouched.
     */
    fun displayImageDynamicOriginal(context: Context, imageSource: Any?, view: ImageView?) {
        imageSource?.let {
            if (it is ServerImages) {
                loadImg(context, view, it.original, 3)
            } else {
                val serverImages = getDynamicImageField(it)
                if (serverImages != null) {
                    loadImg(context, view, serverImages.original, 3)
                } else {
                    loadImg(context, view, it as String, 3)
                }
            }
        }
    }

    /**
     * Same type handling as displayImageDynamicOriginal but shows the square_l size.
     */
    fun displayImageDynamicEvent(context: Context, imageSource: Any?, view: ImageView?) {
        imageSource?.let {
            if (it is ServerImages) {
                loadImg(context, view, it.square_l, 3)
            } else {
                val serverImages = getDynamicImageField(it)
                if (serverImages != null) {
                    loadImg(context, view, serverImages.square_l, 3)
                } else {
                    loadImg(context, view, it as String, 3)
                }
            }
        }
    }

    /**
     * Splits the text on single spaces. A token starting with "$<<<emojis" has "$<<<" and ">>>"
     * stripped, and the rest is looked up as a drawable name and drawn as an ImageSpan over the
     * whole token. Returns null for null text.
     */
    fun getEmojiText(
        context: Context,
        text: String?
    ): SpannableStringBuilder? {
        if (text == null) return null

        val split = text.split(" ")
        val builder = SpannableStringBuilder(text)
        Log.d("TEST", "getSpanableText 2 ${split.size}")
        if (split.isNotEmpty()) {
            var tokenStart = 0
            for (item in split) {
                Log.d("TEST", "getSpanableText 3 $item")
                if (item.startsWith("\$<<<emojis")) {
                    val id = context.resources.getIdentifier(
                        item.replace(
                            "\$<<<",
                            ""
                        ).replace(">>>", ""), "drawable", context.packageName
                    )
                    val imageSpan = ImageSpan(context, id)
                    val indexOfEmoji = tokenStart

                    // Apply the image span to the string
                    builder.setSpan(
                        imageSpan,
                        indexOfEmoji,
                        indexOfEmoji + item.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Adds the token length plus one for the space, which matches the text only
                // because split used exactly one space; for "hi " followed by a 12-character
                // token, the span covers offsets 3 to 15.
                tokenStart += item.length + 1
            }
        }

        return builder
    }

    /**
     * Reads every external image row once to group images by folder, keyed by the path up to and
     * including the bucket name. The first row of a folder creates its ImageFolder; later rows
     * overwrite firstPic and raise the count. Each folder is then queried again through
     * getAllImagesByFolder, and the combined list replaces the app-wide default photo list before
     * the folders are returned. All queries run on the calling thread. A null activity returns an
     * empty list and still publishes an empty photo list.
     */
    fun getPicturePaths(activity: FragmentActivity?): List<ImageFolder> {
        val picFolders: MutableList<ImageFolder> =
            ArrayList()
        val picPaths: MutableList<String> =
            ArrayList()
        val allImagesuri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.BUCKET_ID
        )
        val cursor =
            activity?.contentResolver?.query(allImagesuri, projection, null, null, null)
        if (cursor != null) {
            try {
                cursor.moveToFirst()
                do {
                    val name =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                    val folder =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                    val datapath =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                    // For a path ending in /DCIM/Camera/x.jpg with bucket Camera,
                    // lastIndexOf("Camera/") cuts just before the bucket, which is then added
                    // back, giving the path up to /DCIM/Camera/. The last occurrence is used so a
                    // parent folder with the same name is not chosen.
                    val folderpaths =
                        datapath.substring(0, datapath.lastIndexOf("$folder/")) + folder + "/"
                    // picPaths holds each folder key once, so the loop below finds at most one
                    // matching folder.
                    if (!picPaths.contains(folderpaths)) {
                        picPaths.add(folderpaths)
                        // the first picture is set right away so a folder with a single picture has no blank image
                        val folds = ImageFolder(folderpaths, folder, datapath)
                        folds.addpics()
                        picFolders.add(folds)
                    } else {
                        for (i in picFolders.indices) {
                            if (picFolders[i].path == folderpaths) {
                                picFolders[i].firstPic = datapath
                                picFolders[i].addpics()
                            }
                        }
                    }
                } while (cursor.moveToNext())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
            }
        }

        val paths: MutableList<LocalMediaData> = ArrayList()
        // One extra query per folder, so a scan makes one query plus one per folder.
        for (all: ImageFolder in picFolders) {
            val allPics = getAllImagesByFolder(
                activity,
                all.path ?: ""
            )
            paths.addAll(allPics)
        }
        Log.v("PHOTO_TEST", "updateDefaultListPhotos= " + paths.size)
        AppVariables.updateDefaultListPhotos(paths)
        return picFolders
    }

    /**
     * Returns the folder's images in reverse of the cursor's order; no sort order is requested, so
     * that order is whatever the provider gives. _id is always 0 and size is kept as a string.
     */
    private fun getAllImagesByFolder(activity: FragmentActivity?, path: String): List<LocalMediaData> {
        Log.v("PHOTO_TEST", "getAllImagesByFolder= $path")
        val images: MutableList<LocalMediaData?> = ArrayList()
        val cursor: Cursor?
        val allImagesuri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE
        )
        // LIKE with "%path%" is a substring match. Images in nested folders are left out by the
        // NOT LIKE clause, so each image appears only in its own folder's list.
        cursor = activity?.contentResolver?.query(
            allImagesuri, projection,
            MediaStore.Images.ImageColumns.DATA + " like ? and " +
                    MediaStore.Images.ImageColumns.DATA + " not like ? ",
            arrayOf("%$path%", "%$path%/%"),
            null
        )
        if (cursor != null) {
            try {
                cursor.moveToFirst()
                do {
                    val name =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                    val datapath =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                    val size =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                    val pic = LocalMediaData(
                        path = datapath,
                        _id = 0L,
                        name = name,
                        size = size
                    )
                    images.add(pic)
                } while (cursor.moveToNext())
                cursor.close()

                val reverseData: MutableList<LocalMediaData?> = ArrayList()

                // Copies from the last row to the first.
                for (i in images.size - 1 downTo 0) {
                    reverseData.add(images[i])
                }
                return reverseData.filterNotNull()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached for a null cursor, giving an empty list, or after a caught exception, giving the
        // rows read so far in cursor order.
        return images.filterNotNull()
    }

    /**
     * A data class, so equals, hashCode and toString use only the three constructor properties;
     * numberOfPics sits in the body, is left out of them and is private with no getter.
     */
    data class ImageFolder(
        var path: String? = null,
        var folderName: String? = null,
        var firstPic: String? = null
    ) {
        private var numberOfPics = 0
        fun addpics() {
            numberOfPics++
        }
    }

    /**
     * Copies the content behind a URI that has an authority into one fixed file in external
     * storage and returns that file's path. Every call writes the same file, so a path returned
     * earlier then holds the newest content. A URI without an authority, missing content or an I/O
     * error returns null.
     */
    fun getPathFromInputStreamUri(context: Context, uri: Uri): String? {
        var filePath: String? = null
        if (uri.authority != null) {
            try {
                // use closes the input stream after the copy, also when the copy throws.
                context.contentResolver.openInputStream(uri).use { inputStream -> // context needed
                    val photoFile = createTemporalFileFrom(inputStream)
                    filePath = photoFile?.path
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return filePath
    }

    /**
     * Copies the stream in 8 KiB chunks until read returns -1; use closes the output stream, while
     * the input stream stays with the caller. A null stream creates no file and returns null.
     */
    private fun createTemporalFileFrom(inputStream: InputStream?): File? {
        var targetFile: File? = null
        if (inputStream != null) {
            var read: Int
            val buffer = ByteArray(8 * 1024)
            targetFile = createTemporalFile()
            FileOutputStream(targetFile).use { outputStream ->
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            }
        }
        return targetFile
    }

    /**
     * The fixed name means only one copied file exists at a time.
     */
    private fun createTemporalFile(): File {
        return File(Environment.getExternalStorageDirectory(), "tempPicture.jpg") // Context needed
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07" and 12 gives "12"; a negative value
     * such as -3 gives "0-3".
     */
    fun getStrTiming(value: Int) =
        if (value < 10) "0$value" else value.toString()

    /**
     * Reads the bundled reaction JSON through FileKUtils; a null or blank result gives an empty
     * list, otherwise Gson maps it to ListReactionChild and its reactList is returned.
     */
    fun getReactionList(context: Context): List<ChildReactionData> {
        val json = FileKUtils.getFileJsonFromAssets(context, "snapble_react_icon.json")
        if (json.isNullOrBlank()) {
            return ArrayList()
        }
        val listData = Gson().fromJson(json, ListReactionChild::class.java)
        return listData.reactList
    }

    /**
     * Checks each running task's base activity package against packageName, ignoring case, and
     * returns true at the first match.
     */
    fun isAppRunning(context: Context, packageName: String): Boolean {
        val m = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = m.getRunningTasks(Int.MAX_VALUE)
        for (task in tasks) {
            if (packageName.equals(task.baseActivity!!.packageName, ignoreCase = true))
                return true
        }
        return false
    }

    /**
     * ProcessLifecycleOwner is at least STARTED while any activity of this process is started, so
     * this is true while one of them is visible. It sends its stop event after a short delay, so
     * the result can stay true briefly after the last activity stops.
     */
    fun isAppOnForeground(): Boolean {
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).let {
            return it
        }
    }

    inline fun animateLoadingFadeInView(view: View) {
    }

    /**
     * Returns a constant true, so every isDebug() branch in this object runs, including the
     * logging and the timing above.
     */
    private fun isDebug(): Boolean {
        return true
    }

    /**
     * True only when all three values are positive and to - from is strictly greater than
     * checkTime; from 1000, to 5000 and checkTime 3000 gives true, checkTime 4000 gives false. All
     * three must use the same unit.
     */
    fun isOverTime(from: Long, to: Long, checkTime: Long): Boolean {
        if (from > 0 && to > 0 && checkTime > 0) {
            return ((to - from) > checkTime)
        }
        return false
    }
}
