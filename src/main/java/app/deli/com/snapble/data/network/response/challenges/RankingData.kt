/*
 * Groups ranking entries under the keys theirs, yours and other, where yours is a single entry and
 * the other two are lists.
 */
package app.deli.com.snapble.data.network.response.challenges

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so an absent bucket reads as null, not as an empty list.
 */
data class RankingData(
        @field:SerializedName("theirs")
        @field:Expose
        val theirs: List<ChildRankingData>? = null,
        @field:SerializedName("yours")
        @field:Expose
        val yours: ChildRankingData? = null,
        @field:SerializedName("other")
        @field:Expose
        val other: List<ChildRankingData>? = null
)
