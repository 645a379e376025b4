/*
 * Holds one deal entry from the profile deals response, mapping snake_case JSON keys onto Kotlin
 * properties through Gson's SerializedName annotations. Instances arrive inside
 * MyProDealsListResp, which MyProDealsResp wraps under "data".
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.explore.CategoryFilter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call. Any
 * key missing from the JSON keeps its default: empty strings, 0 for isUsed, -1 for the date and
 * validity fields, and null for partner, category and video.
 */
data class MyProDealData(
    @SerializedName("uuid")
    @Expose
    var uuid: String = "",

    @SerializedName("is_used")
    @Expose
    var isUsed: Int = 0,

    @SerializedName("date_used")
    @Expose
    var dateUsed: Int = -1,

    @SerializedName("date_expired")
    @Expose
    var dateExpired: Long = -1,

    @SerializedName("date_can_use")
    @Expose
    var dateCanUse: Long = -1,

    @SerializedName("promotion_id")
    @Expose
    var promotionId: String = "",

    @SerializedName("name")
    @Expose
    var name: String = "",

    @SerializedName("image")
    @Expose
    var image: String = "",

    @SerializedName("description")
    @Expose
    var description: String = "",

    @SerializedName("partner")
    @Expose
    var partner: PartnerData? = null,

    @SerializedName("category")
    @Expose
    var category: List<CategoryFilter>? = null,

    @SerializedName("video")
    @Expose
    var video: String? = null,

    @SerializedName("valid_from")
    @Expose
    var validFrom: Long = -1,

    @SerializedName("valid_to")
    @Expose
    var validTo: Long = -1
)
