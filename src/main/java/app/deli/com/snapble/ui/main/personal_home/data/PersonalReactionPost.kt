/*
 * Parcelable count of one reaction on a post, read by Gson from the react_id and num keys; num is
 * a var, so the count can change in place.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalReactionPost(
    @SerializedName("react_id")
    @Expose
    val reactId: String = "",
    @SerializedName("num")
    @Expose
    var num: Int = 0,
) : CoreData()
