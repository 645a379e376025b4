/*
 * Holds one page of event posts and its pagination; a missing "posts" key leaves the default empty
 * list.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventPostsData(
        @Expose
        @SerializedName("posts")
        val posts: List<PostData> = ArrayList(),
        @Expose
        @SerializedName("pagination")
        val pagination: Pagination? = null
)
