/*
 * Gson model for one page of related posts: the "list" key gives the posts, empty by default, and
 * "pagination" gives paging info, null when absent.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListRelatedPostData (
		@SerializedName("pagination") @Expose val pagination: Pagination? = null,
		@SerializedName("list") @Expose val list: List<PersonalHomeData> = ArrayList()
)
