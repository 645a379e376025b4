/*
 * Holds one deal as Gson maps it from JSON, each property bound to its serialized key, and derives
 * an open or closed status from its validity window. Keys missing from the JSON leave the strings,
 * partner, location and categories null and the numbers at zero. The status is recomputed against
 * the current clock on every read.
 */
package app.deli.com.snapble.data.network.response.deal

import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.explore.StatusExplore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealData(

        @Expose
        @SerializedName("uuid")
        var uuid: String? = null,

        @Expose
        @SerializedName("image")
        var image: String? = null,

        @Expose
        @SerializedName("video")
        var video: String? = null,

        @Expose
        @SerializedName("condition")
        var condition: String? = null,

        @Expose
        @SerializedName("name")
        var name: String? = null,

        @Expose
        @SerializedName("description")
        var description: String? = null,

        @Expose
        @SerializedName("has_comment")
        var hasComment: Int = 0,

        @Expose
        @SerializedName("point")
        var point: Int = 0,

        @Expose
        @SerializedName("code")
        var code: String? = null,

        @Expose
        @SerializedName("valid_from")
        var validFrom: Long = 0,

        @Expose
        @SerializedName("valid_to")
        var validTo: Long = 0,

        @Expose
        @SerializedName("date_to_use")
        var dateToUse: Long = 0,

        @Expose
        @SerializedName("partner")
        var partner: PartnerData? = null,

        @Expose
        @SerializedName("web")
        var web: String? = null,

        @Expose
        @SerializedName("num_exchanged")
        var numExchanged: Int = 0,

        @Expose
        @SerializedName("num_loved")
        var numLoved: Int = 0,

        @Expose
        @SerializedName("num_shared")
        var numShared: Int = 0,

        @Expose
        @SerializedName("num_own")
        var numOwn: Int = 0,

        @Expose
        @SerializedName("phone")
        var phone: String? = null,

        @Expose
        @SerializedName("email")
        var email: String? = null,

        @Expose
        @SerializedName("location")
        var location: DealLocation? = null,

        @Expose
        @SerializedName("category")
        var category: List<CategoryData>? = null,

        @Expose
        @SerializedName("is_bookmark")
        var bookmark: Int = 0
) {

    val statusExplore: StatusExplore get() {
        // Converts milliseconds to seconds, so validFrom and validTo are compared as Unix seconds.
        val currentDate = System.currentTimeMillis() / 1000
        // Branch order matters: a start in the future wins first, then the inclusive window check;
        // e.g. validFrom=100, validTo=300, now=200 gives Opening, and now=300 still does.
        return when {
            validFrom > currentDate -> StatusExplore.Upcoming
            currentDate in validFrom..validTo -> StatusExplore.Opening
            // A validTo of zero or less means no end date: with validFrom=100, validTo=0, now=200
            // the range 100..0 is empty, so this branch yields AlwaysOpening.
            validFrom <= currentDate && validTo <= 0 -> StatusExplore.AlwaysOpening
            // Reached only when the deal has started and its positive end time has already passed.
            validTo < currentDate -> StatusExplore.Closed
            else -> StatusExplore.Closed
        }
    }
}
