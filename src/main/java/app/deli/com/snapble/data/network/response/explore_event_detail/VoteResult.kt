/*
 * One candidate's vote tally, with its identity, image, group, total score and related voting
 * item.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import androidx.annotation.Keep
import app.deli.com.snapble.data.network.response.NewImageData
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var with no default, so Kotlin callers must pass all six values.
 */
@Keep
data class VoteResult(
    @SerializedName("id")
    var id : String?,

    @SerializedName("name")
    var name : String?,

    @SerializedName("image")
    var image : NewImageData?,

    @SerializedName("group_name")
    var groupName : String?,

    @SerializedName("total_score")
    var totalScore : Int?,

    @SerializedName("voting_item")
    var votingItem : VotingItem?
)
