/*
 * Resumes playback when the object passed in is an ItemEventVideoViewHolder; any other object is
 * ignored.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEventVideoViewHolder

internal object ExploreEventFragmentResumeAllVideos : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        if (it is ItemEventVideoViewHolder) {
            it.resumeVideo()
        }
    }
}
