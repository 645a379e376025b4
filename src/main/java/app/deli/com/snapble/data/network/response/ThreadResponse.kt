/*
 * Gson response wrapper whose data key holds a single ThreadData, on top of CoreResponse.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThreadResponse(
    @Expose @SerializedName("data") val data: ThreadData? = null
) : CoreResponse()
