/*
 * Gson model of a video's thumbnail, duration and file fields, each nullable and null when absent.
 */
package app.deli.com.snapble.data.network.response.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildSuggestionVideoAttachment(
        @Expose
        @SerializedName("video_thumbnail")
        var video_thumbnail: String? = null,

        @Expose
        @SerializedName("video_duration") val video_duration: Number?=null,

        @Expose
        @SerializedName("video")
        var video: String? = null

)
