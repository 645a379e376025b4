/*
 * Holds one partner's details as Gson parses them from JSON: contact and social links, working
 * hours, counts, rating, location, categories and banner images. Each property is bound to its
 * snake_case JSON key by @SerializedName, and @Expose keeps it in when Gson is set to skip fields
 * without that annotation.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailCategoryData
import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and a key missing from
 * the JSON keeps its default (null, 0, 0.0 or an empty list). An explicit JSON null is still
 * written into the field, even a list. Only isFollow is a var, so it alone can change after
 * parsing; it and isConnected arrive as Int, not Boolean.
 */
data class PartnerDetailData(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("image")
    val image: String? = null,

    @Expose
    @SerializedName("video")
    val video: String? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null,

    @Expose
    @SerializedName("working_hour")
    val working_hour: List<WorkingHourData> = ArrayList(),

    @Expose
    @SerializedName("phone")
    val phone: String? = null,

    @Expose
    @SerializedName("web")
    val web: String? = null,

    @Expose
    @SerializedName("facebook")
    val facebook: String? = null,

    @Expose
    @SerializedName("email")
    val email: String? = null,

    @Expose
    @SerializedName("youtube")
    val youtube: String? = null,

    @Expose
    @SerializedName("twitter")
    val twitter: String? = null,

    @Expose
    @SerializedName("instagram")
    val instagram: String? = null,

    @Expose
    @SerializedName("num_event")
    val numEvent: Int = 0,

    @Expose
    @SerializedName("num_follower")
    val numFollower: Int = 0,

    @Expose
    @SerializedName("num_location")
    val numLocation: Int = 0,

    @Expose
    @SerializedName("rating")
    val rating: Double = 0.0,

    @Expose
    @SerializedName("location")
    val location: LocationData? = null,

    @Expose
    @SerializedName("category")
    val category: List<EventDetailCategoryData> = ArrayList(),

    @Expose
    @SerializedName("is_follow")
    var isFollow: Int = 0,


    @Expose
    @SerializedName("is_connected")
    val isConnected: Int = 0,

    @Expose
    @SerializedName("list_banner")
    val listBanner: List<String> = ArrayList()

)
