/*
 * Wraps a RegisterNewData under the JSON key data and inherits whatever CoreResponse declares.
 */
package app.deli.com.snapble.data.network.response.register

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterNewResponse(
        @Expose
        @SerializedName("data")
        val data: RegisterNewData
) : CoreResponse()
