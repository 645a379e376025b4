/*
 * Gson wrapper that exposes typed search data under the JSON "data" key, null when absent.
 */
package app.deli.com.snapble.data.network.response.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TypeSearchingResponse(
    @Expose
    @SerializedName("data")
    var data: TypeSearchingData? = null
)
