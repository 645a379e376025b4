/*
 * Wraps the chat detail found under the JSON key chatDetail; it stays null when that key is
 * absent.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SingleDetailChatData(
    @Expose
    @SerializedName("chatDetail")
    val singleDetailChat: SingleDetailChat? = null
)
