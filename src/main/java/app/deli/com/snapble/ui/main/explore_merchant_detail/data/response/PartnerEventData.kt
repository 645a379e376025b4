/*
 * Holds one partner event as Gson reads it: identifier, name, address, image, a single category
 * and a validity window. valid_from and valid_to are non-null Longs defaulting to 0, so a missing
 * bound reads as 0, not null.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailCategoryData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerEventData(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("valid_from")
    val valid_from: Long = 0,

    @Expose
    @SerializedName("valid_to")
    val valid_to: Long = 0,

    @Expose
    @SerializedName("address")
    val address: String? = null,

    @Expose
    @SerializedName("image")
    val image: String? = null,

    @Expose
    @SerializedName("category")
    val category: EventDetailCategoryData? = null

)
