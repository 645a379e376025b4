/*
 * Gson body for creating an audio post: required content text, a view_mode integer that defaults
 * to 0, and an optional audio string that defaults to null.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatePostAudioRequest {
    data class CreatePostAudioParam(
        @SerializedName("content")
        @Expose
        internal val content: String,

        @SerializedName("view_mode")
        @Expose
        internal val viewMode: Int? = 0,

        @SerializedName("audio")
        @Expose
        internal  val audio : String ? = null
        )
}
