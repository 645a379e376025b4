/*
 * Groups one page of blog entries with its paging details, read from the list and pagination keys.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing list key leaves an empty ArrayList rather than null.
 */
data class EventBlogData(
    @SerializedName("list") @Expose val list: List<BlogData> = ArrayList(),
    @SerializedName("pagination") @Expose val pagination: Pagination? = null
)
