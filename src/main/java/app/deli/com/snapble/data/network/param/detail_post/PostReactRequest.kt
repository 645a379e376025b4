/*
 * Holds a reaction request whose JSON body has only status, written by Gson under the name
 * is_react and set to 1 by default.
 */
package app.deli.com.snapble.data.network.param.detail_post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostReactRequest {
    /**
     * postId and reactId are marked transient, so Gson leaves them out of the JSON body.
     */
    data class PostReactRequestParam(@Transient internal val postId: String? = null,
                                     @Transient internal val reactId: String? = null,
                                     @SerializedName("is_react")
                                     @Expose internal val status: Int = 1)
}
