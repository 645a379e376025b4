/*
 * Writes debug log lines through the linkable log library. Each print method is bound to one fixed
 * tag and ends the message with the current wall-clock time, formatted by
 * CommonUtils.formatTimeFromMillis2. Six tags are private and used only by these methods, while
 * three flow tags are public constants. logData takes any tag and splits long text so that no
 * single log call gets more than 4000 characters of it.
 */
package app.deli.com.snapble.util

import com.github.dhl.linkablelog.Log

object CommonLogUtils {
    private const val TAG_LOG_THREAD_FLOW = "TAG_LOG_THREAD_FLOW"
    private const val TAG_LOG_MAIN_ACTIVITY = "TAG_LOG_MAIN_ACTIVITY"
    private const val TAG_LOG_TIME = "TAG_LOG_TIME"
    private const val TAG_LOG_UPLOAD_PHOTO = "TAG_LOG_UPLOAD_PHOTO"
    private const val TAG_LOG_REFRESH_LIST_MESSAGE = "TAG_LOG_REFRESH_LIST_MESSAGE"
    private const val TAG_LOG_CREATE_NEW_THREAD_FLOW = "TAG_LOG_CREATE_NEW_THREAD_FLOW"
    const val TAG_LOG_CALL_LASTEST_CHANGE_FLOW = "TAG_LOG_CALL_LASTEST_CHANGE_FLOW"
    const val TAG_LOG_UPLOAD_PHOTO_FLOW = "TAG_LOG_UPLOAD_PHOTO_FLOW"
    const val TAG_LOG_REFRESH_LOCAL_FLOW = "TAG_LOG_REFRESH_LOCAL_FLOW"

    /**
     * The message shape is "method -flow- time", so the default empty flow gives "method -- time".
     */
    fun printLogThreadTime(method: String, flow: String = "") {
        Log.d(TAG_LOG_THREAD_FLOW, "$method -$flow- ${CommonUtils.formatTimeFromMillis2(System.currentTimeMillis())}")
    }

    fun printLogMainActivity(method: String, flow: String = "") {
        Log.d(
            TAG_LOG_MAIN_ACTIVITY,
            "$method -$flow- ${CommonUtils.formatTimeFromMillis2(System.currentTimeMillis())}"
        )
    }

    fun printLogTimeMethod(method: String, flow: String = "") {
        Log.d(TAG_LOG_TIME, "$method -$flow- ${CommonUtils.formatTimeFromMillis2(System.currentTimeMillis())}")
    }

    fun printLogUploadPhotMethod(method: String, flow: String = "") {
        Log.d(TAG_LOG_UPLOAD_PHOTO, "$method -$flow- ${CommonUtils.formatTimeFromMillis2(System.currentTimeMillis())}")
    }

    fun printLogTimingRefreshListMessage(method: String, flow: String = "") {
        Log.d(
            TAG_LOG_REFRESH_LIST_MESSAGE,
            "$method -$flow- ${CommonUtils.formatTimeFromMillis2(System.currentTimeMillis())}"
        )
    }

    fun printLogTimingCreateNewThread(method: String, flow: String = "") {
        Log.d(
            TAG_LOG_CREATE_NEW_THREAD_FLOW,
            "$method -$flow- ${CommonUtils.formatTimeFromMillis2(System.currentTimeMillis())}"
        )
    }

    fun logData(tag: String, dataLog: String, prefix: String) {
        // This splits by recursion. A 9000-character text logs 4000 characters plus the prefix,
        // then 4000 more plus the prefix, then the last 1000 with no prefix, because the final
        // chunk takes the else branch. Text of exactly 4000 characters is logged in one call.
        if (dataLog.length > 4000) {
            Log.d(tag, dataLog.substring(0, 4000) + " " + prefix)
            logData(tag, dataLog.substring(4000), prefix)
        } else {
            Log.d(tag, dataLog)
        }
    }
}
