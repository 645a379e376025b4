/*
 * Holds one thread header: Gson fills the four exposed fields from the JSON keys in
 * @SerializedName, while the transient group fields and the body flags are set in code.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeaderChildThreadData(
        @Expose @SerializedName("id") val thread_id: String? = null,
        @Expose @SerializedName("name") var thread_name: String? = null,
        @Expose @SerializedName("thread_avatar") val thread_avatar: String? = null,
        @Expose @SerializedName("user_created") val user_created: String? = null,
        @Transient var groupId: String? = null,
        @Transient var groupName: String? = null,
        @Transient var groupAvatar: String? = null
) {
    /**
     * Body properties, so these flags stay out of equals, hashCode and copy.
     */
    var isSelected : Boolean = false
    var isLoadingThread : Boolean = false
    var isAddmoreThread : Boolean = false
}
