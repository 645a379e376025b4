/*
 * Gson maps the explore promotion payload into this: a promotion list, rotating groups, optional
 * pagination and keyword strings.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep these defaults because every parameter has one.
 */
data class ExplorePromotionResponseData(
    @Expose @SerializedName("list") val listPromotion: List<ChildExplorePromotionData> = arrayListOf(),
    @Expose @SerializedName("rotate") val listRotate: List<RotateData> = arrayListOf(),
    @Expose @SerializedName("pagination") val pagination: Pagination? = null,
    @Expose @SerializedName("keywords") val keywords: List<String> = arrayListOf()
)
