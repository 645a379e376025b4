/*
 * Holds the integer "result" field, which stays 0 when the JSON omits it.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemberData(
    @Expose
    @SerializedName("result")
    val result: Int = 0
)
