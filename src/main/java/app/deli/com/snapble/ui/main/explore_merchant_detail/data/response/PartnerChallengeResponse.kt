/*
 * Maps a challenge list reply by placing the data key in ListPartnerChallengeData, which stays
 * null when absent.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerChallengeResponse(

    @SerializedName("data")
    @Expose
    val data: ListPartnerChallengeData? = null

) : CoreResponse()
