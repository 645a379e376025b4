/*
 * Adds an owner, read from the owner key, to what ChallengeData declares, and Parcelize generates
 * the Parcelable code for passing it between Android components.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerChallengeData(
    @SerializedName("owner")
    @Expose
    val owner: TargetData? = null

) : ChallengeData(){}
