/*
 * Maps the my_promotion JSON array to the promotion property, which defaults to an empty list,
 * alongside an optional Pagination.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyPromotionChild(
    @Expose
    @SerializedName("my_promotion") val promotion: List<MyPromotionData> = arrayListOf(),
    @Expose
    @SerializedName("pagination") val pagination: Pagination? = null
)
