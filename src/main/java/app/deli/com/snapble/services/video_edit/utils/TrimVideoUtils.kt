/*
 * Turns a millisecond float into an h:mm:ss or mm:ss clock string.
 */
package app.deli.com.snapble.services.video_edit.utils

import java.util.Formatter

object TrimVideoUtils {
    fun stringForTime(timeMs: Float): String {
        // toInt drops fractions, so 3725999 ms gives 3725 s and prints 1:02:05. Under an hour,
        // 65000 ms prints 01:05.
        val totalSeconds = (timeMs / 1000).toInt()
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val mFormatter = Formatter()
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }
}
