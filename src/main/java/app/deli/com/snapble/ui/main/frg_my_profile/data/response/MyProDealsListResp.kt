/*
 * Carries one page of deals from the "my_promotion" key plus its pagination block.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If "my_promotion" is absent, deals stays an empty list rather than null, and pagination stays
 * null.
 */
data class MyProDealsListResp(
    @SerializedName("my_promotion")
    @Expose
    var deals: List<MyProDealData> = ArrayList(),

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null
)
