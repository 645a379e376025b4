/*
 * Gson wrapper that exposes the suggestion payload under the JSON "data" key, null when that key
 * is missing.
 */
package app.deli.com.snapble.data.network.response.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchingSuggestionResponse(
    @Expose
    @SerializedName("data")
    var data: SearchingSuggestionChildData? = null
)
