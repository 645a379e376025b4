/*
 * Wraps promotion-code details read from the "data" key in a response that also carries the shared
 * CoreResponse fields; data is null when that key is missing.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.MyPromotionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyPromoCodeResponse(
    @Expose
    @SerializedName("data")
    val data: MyPromotionData? = null
) : CoreResponse()
