/*
 * Gson model that maps the JSON id and name of a thread onto thread_id and thread_name.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThreadData(
    @Expose @SerializedName("id") val thread_id: String? = null,
    @Expose @SerializedName("name") val thread_name: String? = null
)
