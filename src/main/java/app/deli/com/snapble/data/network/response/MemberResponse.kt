/*
 * Wraps MemberData under "data"; it stays null if the key is absent from the JSON.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemberResponse(
    @Expose
    @SerializedName("data")
    val data: MemberData? = null
) : CoreResponse()
