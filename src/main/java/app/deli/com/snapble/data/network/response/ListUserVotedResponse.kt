/*
 * Response carrying the voted-user page under "data", which may be null, so callers must check it.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListUserVotedResponse(
        @Expose
        @SerializedName("data")
    val data: ListUserVotedData?
    ) : CoreResponse()
