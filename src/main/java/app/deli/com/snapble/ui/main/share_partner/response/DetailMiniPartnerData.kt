/*
 * Gson model that maps the JSON "partner" key to obj, which stays null when the key is absent.
 */
package app.deli.com.snapble.ui.main.share_partner.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailMiniPartnerData(
    @Expose
    @SerializedName("partner")
    val obj: DetailMiniPartnerObj? = null
)
