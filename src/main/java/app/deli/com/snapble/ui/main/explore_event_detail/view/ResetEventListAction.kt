/*
 * Leaves search mode and rebuilds the fragment's shared event list. The list is filled from the
 * stored posts, or with a single empty item when there are none, and the adapter is then redrawn.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

class ResetEventListAction(
    private val fragment: ExploreEventFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.isSearch = false
        fragment.keySearch = null
        // Clearing before refilling means the result holds either the converted posts or one empty
        // item, never both.
        fragment.listEvent.clear()
        val posts = fragment.eventPostsData
        if (posts.isNotEmpty()) {
            fragment.listEvent.addAll(fragment.convertPostDataToUI(posts))
        } else {
            // No posts: show an empty item with the current event status text
            fragment.listEvent.add(
                ItemListEventContainerData.ItemEmpty(
                    TypeFilterEvent.CheckInPost.typeId,
                    fragment.isCanCheckin,
                    fragment.requireView().findViewById<AppCompatTextView>(R.id.tvDetailEventStatus).text.toString()
                )
            )
        }
        // If the adapter is null, the list is still rebuilt; only the redraw is skipped.
        fragment.eventContainerAdapter?.notifyDataSetChanged()
    }
}
