/*
 * Gson-mapped body for a video post. It mirrors the image post body but sends the video as a
 * string under the "video" key.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Request body for creating a video post.
class CreatePostVideoRequest {

    /**
     * If video is left null, Gson omits it unless nulls are serialized.
     */
    data class CreatePostVideoParam constructor(
        @SerializedName("content")
        @Expose
        internal val content: String,
        @SerializedName("view_mode") @Expose
        internal val viewMode: Int? = 0,
        @SerializedName("video")
        @Expose
        internal val video: String? = null
    )
}
