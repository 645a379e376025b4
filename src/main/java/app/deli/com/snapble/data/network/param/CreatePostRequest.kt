/*
 * Gson-mapped request bodies for creating an image post and for editing an existing post. Each
 * @SerializedName gives the JSON key, and Kotlin @Transient keeps postId out of the serialized
 * body.
 */
package app.deli.com.snapble.data.network.param

import app.deli.com.snapble.data.network.response.UploadImageData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Request bodies for creating and modifying a post.
class CreatePostRequest {

    /**
     * If viewMode is omitted it is 0, and if image is omitted it is null; Gson leaves null fields
     * out by default.
     */
    data class CreatePostParam constructor(
        @SerializedName("content")
        @Expose
        internal val content: String,
        @SerializedName("view_mode") @Expose
        internal val viewMode: Int? = 0,
        @SerializedName("image") @Expose
        internal val image: UploadImageData? = null
    )

    data class ModifiedPostParam constructor(
        @SerializedName("content")
        @Expose
        internal val content: String,
        @SerializedName("view_mode") @Expose
        internal val viewMode: Int? = 0,
        @Transient internal val postId: String,
        @SerializedName("comment_mode")
        internal val commentMode: Int? = 0
    )
}
