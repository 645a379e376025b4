/*
 * Wraps the challenges list returned by a voucher redemption.
 */
package app.deli.com.snapble.data.network.response.challenges

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The list is non-null but has no default, so a missing challenges key still leaves null.
 */
data class SPartnerRedeemVoucherData(
        @field:SerializedName("challenges")
        @field:Expose
        val challenges: List<ChallengeData>
)
