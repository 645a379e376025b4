/*
 * Holds one partner entry from an explore response, filled by Gson from the keys named in each
 * @SerializedName; every field has a default, so missing keys leave null or 0.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.PartnerData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * is_followed and num_followed are plain Int values that stay 0 when absent, and they are var,
 * like name, so they can be updated after parsing.
 */
data class ChildExplorePartnerData(

    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("owner")
    val owner: PartnerData? = null,

    @Expose
    @SerializedName("is_followed")
    var is_followed: Int = 0,

    @Expose
    @SerializedName("image")
    val image: String? = null,

    @Expose
    @SerializedName("video")
    val video: String? = null,

    @Expose
    @SerializedName("banner")
    val banner: String? = null,

    @Expose
    @SerializedName("num_followed")
    var num_followed: Int = 0,

    @Expose
    @SerializedName("category")
    val category: CategoryFilter? = null
)
