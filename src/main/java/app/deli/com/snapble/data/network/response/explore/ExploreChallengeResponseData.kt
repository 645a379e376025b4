/*
 * Gson model for one page of explore challenges: the challenge list, the rotate list, and paging
 * details.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin with no arguments, both lists start empty and perPage and pagination
 * start null.
 */
data class ExploreChallengeResponseData(
    @Expose
    @SerializedName("list")
    val listChallenge: List<ChildExploreChallengeData> = arrayListOf(),
    @Expose
    @SerializedName("rotate")
    val listRotate: List<RotateData> = arrayListOf(),
    @Expose
    @SerializedName("per_page")
    val perPage: Int? = null,
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
