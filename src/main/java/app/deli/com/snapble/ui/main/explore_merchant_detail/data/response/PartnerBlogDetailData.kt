/*
 * Wraps the single blog article that a detail reply carries under its news key.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerBlogDetailData(
    @SerializedName("news")
    @Expose
    val news: PartnerNewsData? = null

)
