/*
 * Open base envelope for server replies, with a Gson-mapped numeric code and optional message.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CoreResponse(
        @SerializedName("code")
        @Expose
        val code: Int = 0,
        @SerializedName("message")
        @Expose
        val message: String? = null
)
