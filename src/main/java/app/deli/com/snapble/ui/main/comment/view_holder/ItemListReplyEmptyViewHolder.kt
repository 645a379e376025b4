/*
 * Adds no members, so all of its behavior comes from BaseReplyViewHolder.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.view.View

class ItemListReplyEmptyViewHolder(view: View) : BaseReplyViewHolder(view) {}
