/*
 * Reply envelope for voucher redemption, holding its payload in data.
 */
package app.deli.com.snapble.data.network.response.challenges

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, the generated equals and hashCode compare only data and ignore fields inherited
 * from CoreResponse.
 */
data class SPartnerRedeemVoucherResponse(
        @field:SerializedName("data")
        @field:Expose
        val data: SPartnerRedeemVoucherData? = null
) : CoreResponse()
