/*
 * Carries one page of posts parsed from JSON: the "list" array plus its pagination details, in the
 * same shape as the partner page.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults mean a missing "list" key leaves posts empty.
 */
data class MyProPostListResp(
    @Expose
    @SerializedName("list")
    var posts: List<PersonalHomeData> = ArrayList(),
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
