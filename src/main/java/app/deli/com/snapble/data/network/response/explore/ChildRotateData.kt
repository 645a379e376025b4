/*
 * Gson model for a rotate child entry holding an optional uuid and name, both null unless
 * supplied.
 */
package app.deli.com.snapble.data.network.response.explore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildRotateData(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null
)
