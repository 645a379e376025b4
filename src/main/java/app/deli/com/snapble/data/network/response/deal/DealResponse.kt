/*
 * Wraps a deal reply by mapping the JSON "data" object to a DealDataResponse, next to whatever
 * CoreResponse carries.
 */
package app.deli.com.snapble.data.network.response.deal

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealResponse(
        @Expose
        @SerializedName("data")
        var data: DealDataResponse? = null
) : CoreResponse() {
}
