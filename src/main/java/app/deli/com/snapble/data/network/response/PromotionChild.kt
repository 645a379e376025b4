/*
 * Groups a promotion, the user's own promotion record and a current point count into one object
 * that Gson reads from JSON.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionChild(
        @Expose
        @SerializedName("promotion")
        val promotion: PromotionData,
        @Expose
        @SerializedName("my_promotion")
        val my_promotion: MyPromotionData,
        @Expose
        @SerializedName("current_point")
        val current_point: Long = 0
)
