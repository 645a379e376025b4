/*
 * Top-level Gson response for the mini-event detail call, adding to CoreResponse an optional data
 * field.
 */
package app.deli.com.snapble.ui.main.share_event.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailMiniEventResponse(
        @SerializedName("data") @Expose val data: DetailMiniEventData? = null
): CoreResponse()
