/*
 * Wraps the promotion payload found under the JSON key "data" for Gson.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionResponse(
        @Expose
        @SerializedName("data")
        val data: PromotionChild
) : CoreResponse()
