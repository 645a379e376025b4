/*
 * Explore-screen challenge that adds an owner to ChallengeData. @Parcelize writes only
 * primary-constructor properties, so owner is the only field it puts in the parcel.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildExploreChallengeData(
    @Expose
    @SerializedName("owner")
    val owner: TargetData? = null

) : ChallengeData() {}
