/*
 * Describes one partner news item read from JSON, with an optional EventData nested under "event".
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.EventData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only title, description, content and numViewed are var, so they can be changed after parsing.
 * The other fields stay fixed. Numbers default to 0 and the rest to null. Every parameter has a
 * default, so the class gets a no-arg constructor and a missing key keeps its default.
 */
data class PartnerNewsData(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("description")
    var description: String? = null,

    @Expose
    @SerializedName("content")
    var content: String? = null,

    @Expose
    @SerializedName("image")
    val image: String? = null,

    @Expose
    @SerializedName("publish_date")
    val publishDate: Long = 0,

    @Expose
    @SerializedName("ref")
    val ref: String? = null,

    @Expose
    @SerializedName("author")
    val author: String? = null,

    @Expose
    @SerializedName("ref_url")
    val ref_url: String? = null,

    @Expose
    @SerializedName("num_viewed")
    var numViewed: Int = 0,

    @Expose
    @SerializedName("num_share")
    val numShare: Int = 0,

    @Expose
    @SerializedName("event")
    val event: EventData? = null
)
