/*
 * Wraps the fetch_data object, which stays null when that key is absent or null.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MetaDataParent(
        @Expose
        @SerializedName("fetch_data")
        val fetch_data: MetaDataLink? = null
)
