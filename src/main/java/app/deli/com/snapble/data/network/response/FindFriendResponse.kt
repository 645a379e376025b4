/*
 * Wraps the JSON "data" key as FindFriendData, which is null when the key is missing.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FindFriendResponse(
    @SerializedName("data") @Expose val data: FindFriendData? = null
): CoreResponse()
