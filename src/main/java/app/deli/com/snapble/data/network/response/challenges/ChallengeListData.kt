/*
 * Holds the payload of a challenge response as Gson maps it from JSON: a list of challenges with
 * optional pagination, one single challenge, an expire time and a code.
 */
package app.deli.com.snapble.data.network.response.challenges

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only pagination, expire_time and code have defaults; the two challenge fields must be supplied
 * when built in code.
 */
data class ChallengeListData(
    @Expose
    @SerializedName("challenges")
    val challenges : List<ChallengeData>,
    @Expose
    @SerializedName("pagination")
    val pagination : Pagination?=null,
    @Expose
    @SerializedName("challenge")
    val challenge : ChallengeData,
    @Expose
    @SerializedName("expire_time")
    val expire_time : Long=0,
    @Expose
    @SerializedName("code")
    val code : String?=null,
)
