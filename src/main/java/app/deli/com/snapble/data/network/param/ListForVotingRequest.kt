/*
 * Gson-mapped body that sends an event id together with a list of post id and vote pairs. postId
 * is Kotlin @Transient, so it stays on the object but is left out of the JSON.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Request body carrying votes for a list of posts of an event.
class ListForVotingRequest {

    /**
     * If nothing is passed, posts defaults to a new empty list, so it is never null.
     */
    data class ListForVotingParam(
        @SerializedName("event_id") @Expose
        internal val event_id: String? = null,
        @SerializedName("posts") @Expose
        internal val posts: List<ChildVoteParam> = arrayListOf(),
        @Transient internal val postId:String? = null
    )

    data class ChildVoteParam(
        @SerializedName("post_id") @Expose
        internal val post_id: String,
        @SerializedName("vote") @Expose
        internal val vote: Int
    )

}
