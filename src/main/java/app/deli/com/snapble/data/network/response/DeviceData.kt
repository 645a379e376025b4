/*
 * Holds the version_update string that Gson reads from JSON, or null when the key is missing.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceData(
    @Expose
    @SerializedName("version_update")
    val version_update: String? = null
)
