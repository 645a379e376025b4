/*
 * Gson model for one shared detail post, with its uuid, text, comment and reaction counts,
 * reaction entries per item, owner and time.
 */
package app.deli.com.snapble.data.network.response.detail

import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalReactionPost

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor; a missing
 * JSON key then leaves counts at 0, the reaction list empty and time at 0.
 */
data class DetailPostDataSharing(
    @Expose
    @SerializedName("uuid")
    var uuid: String? = null,
    @Expose
    @SerializedName("content")
    var content: String? = null,
    @Expose
    @SerializedName("num_comment")
    var num_comment: Int = 0,
    @Expose
    @SerializedName("num_react")
    var num_react: Int = 0,
    @Expose
    @SerializedName("num_react_per_item")
    val numReactPerItem: List<PersonalReactionPost> = arrayListOf(),
    @Expose
    @SerializedName("owner")
    var owner: TargetData? = null,
    @Expose
    @SerializedName("time")
    var time: Long? = 0,
)
