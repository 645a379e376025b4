/*
 * Base for reply rows in a discussion: one bind takes a reply along with the event id, and one
 * takes an empty state; both do nothing until overridden.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseDiscussionViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindReplyData(eventId: String, data: ReplyData) {}
    open fun bindEmptyData(title: String, imageId: Int) {}
}
