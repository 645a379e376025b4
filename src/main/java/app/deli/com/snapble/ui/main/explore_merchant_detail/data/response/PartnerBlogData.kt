/*
 * Holds one blog entry as Gson maps it from JSON, with each property bound to the key in its
 * SerializedName annotation, such as publish_date to publishDate.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.EventData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing key leaves null, or 0 for the date and count.
 */
data class PartnerBlogData(
    @SerializedName("uuid")
    @Expose
    val uuid: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("description")
    @Expose
    val description: String? = null,

    @SerializedName("image")
    @Expose
    val image: String? = null,

    @SerializedName("publish_date")
    @Expose
    val publishDate: Long = 0,

    @SerializedName("num_viewed")
    @Expose
    val numViewed: Int = 0,

    @SerializedName("event")
    @Expose
    val event: EventData? = null

)
