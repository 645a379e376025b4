/*
 * One suggested-video entry combining attachment details, the posting user, text content and uuid.
 */
package app.deli.com.snapble.data.network.response.video

import app.deli.com.snapble.data.network.response.UserPost
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, letting Gson keep unset
 * fields at null.
 */
data class ChildSuggestionVideoData(
        @Expose
        @SerializedName("attachment")
        var attachment: ChildSuggestionVideoAttachment? = null,
        @Expose
        @SerializedName("user")
        var user: UserPost? = null,
        @Expose
        @SerializedName("content")
        var content: String? = null,
        @Expose
        @SerializedName("uuid")
        var uuid: String? = null
)
