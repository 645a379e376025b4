/*
 * Groups Gson request bodies for setting an avatar or cover by URL and for fetching a page of
 * photos by tag.
 */
package app.deli.com.snapble.data.network.param.register

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterNewRequest {

    data class UpdateAvatarParam(
        @SerializedName("url")
        @Expose
        internal val url: String,
    )

    data class UpdateCoverParam(
        @SerializedName("url")
        @Expose
        internal val url: String,
    )
    /**
     * When tag stays null, Gson by default leaves the key out of the JSON.
     */
    data class GetPhotoParam(
        @SerializedName("tag")
        @Expose
        internal val tag: String? = null,
        @SerializedName("page")
        @Expose
        internal val page: Int,
    )
}
