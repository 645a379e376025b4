/*
 * Response envelope whose "data" key holds one page of locations; it extends CoreResponse.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListLocationResponse(
    @SerializedName("data")
    @Expose
    val data: ListLocationData
) : CoreResponse()
