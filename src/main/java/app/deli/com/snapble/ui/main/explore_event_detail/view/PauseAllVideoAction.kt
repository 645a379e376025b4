package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEventVideoViewHolder

/**
 * Pauses the given item if it is an ItemEventVideoViewHolder.
 */
internal object PauseAllVideoAction : (Any) -> Unit {
    override fun invoke(item: Any) {
        // Accepts any item so it can be applied to every holder in a list; holders that are not
        // ItemEventVideoViewHolder are left untouched.
        if (item is ItemEventVideoViewHolder) item.pauseVideo()
    }
}
