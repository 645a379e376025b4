/*
 * Holds one page of partner challenges and its pagination; because every parameter has a default,
 * an absent key leaves an empty list or null.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListPartnerChallengeData(

    @Expose
    @SerializedName("list")
    val list: List<PartnerChallengeData> = arrayListOf(),

    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
