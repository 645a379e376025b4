/*
 * Top-level reply model: Gson places the JSON data object in chatData, beside whatever fields
 * CoreResponse declares.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SingleDetailChatResponse(
    @Expose
    @SerializedName("data")
    val chatData: SingleDetailChatData? = null
) : CoreResponse()
