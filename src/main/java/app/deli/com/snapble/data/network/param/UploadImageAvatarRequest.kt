/*
 * Carries a single type field, which defaults to "avatar" and is serialized under the key type.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UploadImageAvatarRequest {

    data class UploadImageAvatarParam(

        @Expose
        @SerializedName("type")
        internal val type: String = "avatar"

    )

}
