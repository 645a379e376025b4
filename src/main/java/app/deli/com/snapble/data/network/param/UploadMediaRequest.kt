/*
 * Groups three parameter classes. UploadMediaParam serializes type, which defaults to 0, and path.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UploadMediaRequest {

    data class UploadMediaParam(

        @Expose
        @SerializedName("type")
        internal val type : Int = 0,

        @Expose
        @SerializedName("path")
        internal val path: String? = null

    )

    data class GetListMediaParam(

        @Transient
        internal val page: Int = 0,

        @Transient
        internal val offset: Int = 0

    )

    data class GetListOtherMediaParam(

        @Transient
        internal val page: Int = 0,

        @Transient
        internal val offset: Int = 0,

        @Transient
        internal val uuid: String? = null

    )
}
