/*
 * Maps a blog detail reply by placing the data key in PartnerBlogDetailData, and extends
 * CoreResponse for the rest.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerBlogDetailResponse(
    @SerializedName("data")
    @Expose
    val data: PartnerBlogDetailData? = null

) : CoreResponse()
