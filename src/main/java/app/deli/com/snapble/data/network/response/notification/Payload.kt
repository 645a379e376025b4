/*
 * Carries a notification's nested payload: a numeric push code and a DataPayload object, both
 * nullable.
 */
package app.deli.com.snapble.data.network.response.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Payload(
        @Expose
        @SerializedName("push_code")
        val pushCode: Int? = null,
        @Expose
        @SerializedName("data")
        val data: DataPayload? = null
)
