/*
 * Holds the suggested deals; the JSON key "list" fills the mutable listSuggestion property.
 */
package app.deli.com.snapble.data.network.response.deal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealSuggestionResponseData(
    @Expose
    @SerializedName("list")
    var listSuggestion: MutableList<DealSuggestion>? = null
)
{

}
