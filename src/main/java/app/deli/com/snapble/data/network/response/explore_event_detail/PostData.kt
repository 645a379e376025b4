/*
 * Holds one post returned by the event-detail API, filled in by Gson from JSON keys named in each
 * SerializedName. Every parameter has a default, so a post missing any key still yields zero
 * counts, an empty reaction list or null references rather than failing construction.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import androidx.annotation.Keep
import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalReactionPost
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The owner field accepts either an "owner" or a "user" key. isVoted is the only var, so vote
 * state can change in place after parsing while every other field stays fixed.
 */
@Keep
data class PostData(
    @SerializedName("uuid")
    @Expose
    val uuid: String? = null,

    @SerializedName("event")
    @Expose
    val event: EventData? = null,

    @SerializedName("content")
    @Expose
    val content: String? = null,

    @SerializedName("obj_type")
    @Expose
    val objType: String? = null,

    @SerializedName("time")
    @Expose
    val time: Long = 0L,

    @SerializedName("owner", alternate = ["user"])
    @Expose
    val owner: TargetData? = null,

    @SerializedName("attachment")
    @Expose
    val attachment: AttachmentData? = null,

    @SerializedName("num_comment")
    @Expose
    val numComment: Int = 0,

    @SerializedName("num_share")
    @Expose
    val numShare: Int = 0,

    @SerializedName("num_react")
    @Expose
    val numReact: Int = 0,

    @SerializedName("num_react_per_item")
    @Expose
    val numReactPerItem: List<PersonalReactionPost> = arrayListOf(),

    @SerializedName("num_voted")
    @Expose
    val numVoted: Int = 0,

    @SerializedName("is_voted")
    @Expose
    var isVoted: Int = 0,

    @SerializedName("ranking")
    @Expose
    val ranking: Int = 0
)
