/*
 * Carries a single type field, which defaults to "cover" and is serialized under the key type.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UploadImageCoverRequest {

    data class UploadImageCoverParam(

        @Expose
        @SerializedName("type")
        internal val type: String = "cover"

    )

}
