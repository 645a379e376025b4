/*
 * Describes the JSON bodies for partner requests. Gson skips the JVM-transient ratingParam and
 * page, so they stay local, and search defaults to an empty string rather than null.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartnerRequest {
    /**
     * Identifiers and search text go out under snake_case keys; page starts at 1 and is a var, so
     * it can change without copying.
     */
    data class PartnerParam(
        @Expose
        @SerializedName("partner_id")
        val partnerId: String? = null,

        @Expose
        @SerializedName("blog_id")
        val blogId: String? = null,

        @Expose
        @SerializedName("rating_id")
        val ratingId: String? = null,

        @Expose
        @SerializedName("search")
        val search: String? = "",

        @Transient
        val ratingParam: RatingParam? = null,

        @Transient
        var page: Int = 1
    )

    /**
     * Holds the rating score, which defaults to 0.0, and optional text content.
     */
    data class RatingParam(

        @Expose
        @SerializedName("rating")
        val numRating: Double = 0.0,

        @Expose
        @SerializedName("content")
        val content: String? = null
    )
}
