/*
 * Gson wrapper holding one nullable partner detail, read from the "partner" key and null when
 * absent.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerResponseData(

    @Expose
    @SerializedName("partner")
    val partner: PartnerDetailData? = null
)
