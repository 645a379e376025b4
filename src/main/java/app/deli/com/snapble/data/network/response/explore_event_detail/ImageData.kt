/*
 * Image reference read from the JSON key original; it is null when missing.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.SerializedName

data class ImageData(

    @SerializedName("original")
    val original: String? = null
)
