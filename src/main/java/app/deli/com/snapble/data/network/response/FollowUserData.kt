/*
 * Reads the JSON "result" integer into follow, so a body without it yields 0.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FollowUserData (
    @SerializedName("result") @Expose val follow: Int = 0
)
