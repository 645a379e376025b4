/*
 * Refills the shared listEvent with discussion items, or with a single empty-state placeholder
 * when there are none, then sets each discussion's reply flag from the login check.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.util.toGone

import java.util.concurrent.CopyOnWriteArrayList

fun ExploreEventFragment.buildDiscussionList(): CopyOnWriteArrayList<ItemListEventContainerData> {
    with(listEvent) {
        if (eventDiscussionData.isNullOrEmpty()) {
            this.clear()
            // Hides the previous-comments label only if it is currently visible; view!! throws
            // when the fragment has no view.
            if (view!!.findViewById<AppCompatTextView>(R.id.tvPreviousComments).visibility == View.VISIBLE) {
                view!!.findViewById<AppCompatTextView>(R.id.tvPreviousComments)?.toGone()
            }
            this.add(ItemListEventContainerData.ItemEmpty(typeFilter = TypeFilterEvent.Discussions.typeId))
        } else {
            this.clear()
            eventDiscussionData?.let {
                this.addAll(it)
            }
        }
        // Runs on whichever list was just built, so in the placeholder case no ItemDiscussion is
        // found and nothing changes.
        if (presenter.prCheckUserLogined()) {
            listEvent.filterIsInstance<ItemListEventContainerData.ItemDiscussion>().forEach {
                it.canReply = true
            }
        } else {
            listEvent.filterIsInstance<ItemListEventContainerData.ItemDiscussion>().forEach {
                it.canReply = false
            }
        }
        return this
    }
}
