/*
 * Wraps the "data" key of a search response as a RecentData page, null when the key is absent.
 */
package app.deli.com.snapble.ui.main.frg_share.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchAllConversationResponse(
    @SerializedName("data")
    @Expose
    val data: RecentData? = null
) : CoreResponse()
