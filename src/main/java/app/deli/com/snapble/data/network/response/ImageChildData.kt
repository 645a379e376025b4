/*
 * Describes one image entry: id, path, type and creation time mapped from JSON. isSpecialItem has
 * no @Expose or @SerializedName annotation, unlike the other fields.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageChildData(@Expose @SerializedName("_id") val _id: String? = null,
                          @Expose @SerializedName("path") val path: String? = null,
                          @Expose @SerializedName("type") val type: Int? = 0,
                          @Expose @SerializedName("date_created") val date_created: Long? = null, var isSpecialItem: Boolean = false)
