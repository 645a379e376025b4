/*
 * Holds one page of media: ImageChildData items from media_list and an optional Pagination from
 * the JSON.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyMediaImageChildData(
    @Expose
    @SerializedName("media_list") val media_list: List<ImageChildData>,
    @Expose
    @SerializedName("pagination") val pagination: Pagination? = null
)
