/*
 * Wraps a deal-location reply: the JSON "data" object becomes a DealLocationResponseData, next to
 * whatever CoreResponse carries.
 */
package app.deli.com.snapble.data.network.response.deal

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealLocationResponse(
    @Expose
    @SerializedName("data")
    var data: DealLocationResponseData? = null
): CoreResponse()
{

}
