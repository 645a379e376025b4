/*
 * Gson model for a response whose only field is the JSON "data" object.
 */
package app.deli.com.snapble.data.network.response.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IndexHomeResponse(
    @Expose
    @SerializedName("data")
    var data: IndexHomeData? = null
)
