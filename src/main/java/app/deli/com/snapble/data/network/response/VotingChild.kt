/*
 * Vote details of one post parsed from JSON. Every property has a default, so absent keys leave an
 * empty voter list, zero counts, a null post_id and a ranking of -1.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VotingChild(

    @Expose
    @SerializedName("list_users_voted")
    var list_users_voted: List<UserPost> = ArrayList<UserPost>(),

    @Expose
    @SerializedName("total_users_voted")
    var total_users_voted: Int? = 0,

    @Expose
    @SerializedName("post_id")
    var post_id: String? = null,

    @Expose
    @SerializedName("vote")
    var vote: Int = 0,

    @Expose
    @SerializedName("num_voted")
    var num_voted: Int = 0,

    @Expose
    @SerializedName("ranking")
    var ranking: Int = -1
)
