/*
 * Wraps the JSON object under the key "group" as a DetailGroupName, which stays null when that key
 * is missing.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailGroupNameData (
    @SerializedName("group")
    @Expose
    val group: DetailGroupName? = null
)
