/*
 * Wraps one MyPromotionChild under the JSON key "data", alongside whatever CoreResponse holds.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyPromotionResponse(
    @Expose
    @SerializedName("data")
    val data: MyPromotionChild,
) : CoreResponse()
