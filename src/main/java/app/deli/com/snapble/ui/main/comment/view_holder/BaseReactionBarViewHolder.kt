/*
 * Declares the view holder base for reaction-bar entries, with separate binds for the "all" entry,
 * a typed entry and the empty placeholder. The defaults are no-ops, and the position is passed so
 * clicks can report which entry was tapped.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData

abstract class BaseReactionBarViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindAllReactionData(
        data: Int,
        isActive: Boolean,
        position: Int,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

    open fun bindTypeReactionData(
        data: ChildReactionData,
        numReact: Int,
        isActive: Boolean,
        position: Int,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

    open fun bindEmptyData(title: String) {
    }
}
