/*
 * One vote entry pairing a post with an item, sent as post_id and item_id; neither field has a
 * default.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventVoteParam(
    @Expose
    @SerializedName("post_id")
    var postId: String,
    @Expose
    @SerializedName("item_id")
    var itemId: String
)
