/*
 * Wraps the JSON "data" key as FollowUserData, which is null when the key is missing.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FollowResponse (
    @SerializedName("data") @Expose val data: FollowUserData? = null
): CoreResponse()
