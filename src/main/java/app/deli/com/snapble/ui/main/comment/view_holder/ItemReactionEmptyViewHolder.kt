/*
 * Overrides bindEmptyData of BaseReactionBarViewHolder with a binding that leaves itemView
 * unchanged.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.view.View

class ItemReactionEmptyViewHolder(view: View) : BaseReactionBarViewHolder(view) {

    override fun bindEmptyData(
        title: String
    ) {
        itemView.apply {

        }
    }
}
