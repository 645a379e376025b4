/*
 * Carries one page of partner entries parsed from JSON: the "list" array plus its pagination
 * details.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a payload without a "list" key leaves partners empty.
 */
data class MyProPartnersListResp(
    @Expose
    @SerializedName("list")
    var partners: List<ChildExplorePartnerData> = ArrayList(),
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
