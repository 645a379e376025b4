/*
 * Holds one page of explore challenges: the entry list plus the pagination object from the same
 * JSON body.
 */
package app.deli.com.snapble.data.network.response.challenges

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both properties default to null, so a missing list key reads as null rather than an empty list.
 */
data class ExploreChallengeData(
        @field:SerializedName("list")
        @field:Expose
        var list: List<ExploreChallenge>? = null,

        @field:SerializedName("pagination")
        @field:Expose
        val pagination: Pagination? = null
)
