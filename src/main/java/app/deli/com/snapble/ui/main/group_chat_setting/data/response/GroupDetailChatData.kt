/*
 * Wraps the JSON object under the key "groupDetail", exposed here as groupDetailChat, which stays
 * null when that key is missing.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GroupDetailChatData (
    @SerializedName("groupDetail")
    @Expose
    val groupDetailChat: GroupDetailChat? = null
)
