/*
 * Holds one page of home results that Gson parses from JSON: a flat posts list, grouped lists of
 * posts, and optional pagination and session values. It is not Parcelable.
 */
package app.deli.com.snapble.data.network.response.home

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class IndexHomeData (
    @Expose
    @SerializedName("posts")
    val posts: List<PersonalHomeData>,

    @Expose
    @SerializedName("list")
    val list: List<List<PersonalHomeData>> = ArrayList(),


    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null,

    @Expose
    @SerializedName("session")
    val session: String? = null

) {

}
