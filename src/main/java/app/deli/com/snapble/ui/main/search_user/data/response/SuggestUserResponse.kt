/*
 * Top-level response for the search-user calls: the CoreResponse envelope plus an optional data
 * payload, which stays null when the JSON has no data key.
 */
package app.deli.com.snapble.ui.main.search_user.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestUserResponse(
        @SerializedName("data")
        @Expose val data: SuggestUserResponseData?=null
):CoreResponse()
