/*
 * Describes one partner rating entry read from JSON, with the rating's owner nested as TargetData.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.TargetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * rating defaults to 0.0 and dateCreated to 0L. dateCreated and owner are var, so they can be
 * reassigned after parsing.
 */
data class PartnerRatingData(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("rating")
    val rating: Double = 0.0,

    @Expose
    @SerializedName("content")
    val content: String? = null,

    @Expose
    @SerializedName("date_created")
    var dateCreated: Long = 0L,

    @Expose
    @SerializedName("owner")
    var owner: TargetData? = null,
)
