/*
 * Wraps the ShareLinkData found under the JSON key data, and stays null when that key is absent.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareLinkResponse(
    @SerializedName("data")
    @Expose
    val data: ShareLinkData? = null
) : CoreResponse()
