/*
 * Wraps a deal-suggestion reply: the JSON "data" object becomes a DealSuggestionResponseData, next
 * to whatever CoreResponse carries.
 */
package app.deli.com.snapble.data.network.response.deal

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealSuggestionResponse(
    @Expose
    @SerializedName("data")
    var data: DealSuggestionResponseData? = null
): CoreResponse()
{

}
