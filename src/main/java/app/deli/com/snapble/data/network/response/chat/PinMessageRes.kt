/*
 * Gson response model that extends CoreResponse and maps the required "data" JSON field to a
 * MessagesData.
 */
package app.deli.com.snapble.data.network.response.chat

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.MessagesData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PinMessageRes(
        @SerializedName("data") @Expose val data: MessagesData
):CoreResponse()
