/*
 * Gson model that wraps the optional "obj" payload of the mini promotion detail response.
 */
package app.deli.com.snapble.ui.main.share_promotion.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailMiniPromotionData(
    @Expose
    @SerializedName("obj"       ) val obj     : DetailMiniPromotionObj? = null,
)
