/*
 * Pairs an integer state code with optional text that defaults to an empty string.
 */
package app.deli.com.snapble.services.video_filter.calback

data class VideoCallBackData(val state: Int, val data: String? = "")
