/*
 * Describes one promotion as Gson reads it from JSON, with each property bound to its key by
 * @SerializedName. Of the JSON-bound properties, only expire_time and current_time are var, so
 * they can be reassigned after parsing. qrCode sits outside that mapping and is assigned
 * separately.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. When
 * Gson builds the object through it, keys missing from the JSON keep these defaults, such as 0 or
 * an empty string.
 */
data class MyPromotionData(
    @Expose
    @SerializedName("valid_from")
    val valid_from: Long = 0,

    @Expose
    @SerializedName("valid_to")
    val valid_to: Long = 0,

    @Expose
    @SerializedName("point")
    val point: Int = 0,

    @Expose
    @SerializedName("video")
    val video: String = "",

    @Expose
    @SerializedName("promotion_id")
    val promotion_id: String = "",

    @Expose
    @SerializedName("uuid")
    val uuid: String = "",

    @Expose
    @SerializedName("image")
    val image: String = "",

    @Expose
    @SerializedName("condition")
    val condition: String = "",

    @Expose
    @SerializedName("name")
    val name: String = "",

    @Expose
    @SerializedName("description")
    val description: String = "",

    @Expose
    @SerializedName("code")
    val code: String = "",

    @Expose
    @SerializedName("is_used")
    val is_used: Int = 0,

    @Expose
    @SerializedName("date_expired")
    val date_expired: Long = 0,

    @Expose
    @SerializedName("partner")
    val partner: PartnerData? = null,

    @Expose
    @SerializedName("expire_time")
    var expire_time: Long = 0,

    @Expose
    @SerializedName("current_time")
    var current_time: Long = 0
) {
    var qrCode : String = ""
}
