/*
 * Holds the share link string from a response, which is null when the JSON omits it.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareLinkData(
    @SerializedName("link")
    @Expose
    val link: String? = null
)
