/*
 * Holds two settings flags, sent as accept_noti and public_follow. Each flag defaults to 0 when
 * not given.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateSettingRequest {

    data class UpdateSettingParam(

        @Expose
        @SerializedName("accept_noti")
        internal val ACCEPT_NOTI: Int? = 0,

        @Expose
        @SerializedName("public_follow")
        internal val PUBLIC_FOLLOW: Int? = 0

    )

}
