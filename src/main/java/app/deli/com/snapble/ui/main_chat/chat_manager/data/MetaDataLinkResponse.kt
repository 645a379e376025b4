/*
 * Gson response whose data key maps to MetaDataParent, so the link fields sit under
 * data.fetch_data.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.data

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MetaDataLinkResponse(
        @Expose
        @SerializedName("data")
        val data: MetaDataParent
) : CoreResponse()
