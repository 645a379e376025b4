/*
 * Carries a post id and a reason, serialized by Gson as post_id and reason. Both default to empty
 * strings.
 */
package app.deli.com.snapble.ui.main.new_detail_post.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DetailPostRequest {
    data class DetailPostParam(
        @Expose
        @SerializedName("post_id")
        val postId: String? = "",
        
        @Expose
        @SerializedName("reason")
        val reason: String? = ""
    )
}
