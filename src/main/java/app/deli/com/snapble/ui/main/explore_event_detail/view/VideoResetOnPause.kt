/*
 * Resets playback when given an ItemEventVideoViewHolder; any other object is ignored, so it can
 * be applied to a mix of holders.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEventVideoViewHolder

object VideoResetOnPause : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (item) {
            is ItemEventVideoViewHolder -> {
                item.onResetVideo()
            }
            else -> Unit
        }
    }
}
