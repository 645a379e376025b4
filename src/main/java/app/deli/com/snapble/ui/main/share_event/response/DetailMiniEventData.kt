/*
 * Gson wrapper that holds the optional obj field of the mini-event detail payload.
 */
package app.deli.com.snapble.ui.main.share_event.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailMiniEventData(
        @SerializedName("obj") @Expose val obj: DetailMiniEventObj? = null
)
