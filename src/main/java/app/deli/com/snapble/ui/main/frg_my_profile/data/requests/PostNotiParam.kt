/*
 * Holds a post's notification flag; Gson skips the transient post id and writes only the flag,
 * which defaults to one, under off_noti.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostNotiParam(

        @Transient
        internal var postId: String? = null,

        @Expose
        @SerializedName("off_noti")
        internal var noti: Int = 1

)
