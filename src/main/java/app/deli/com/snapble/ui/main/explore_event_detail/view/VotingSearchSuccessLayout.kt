/*
 * Sets a one-column layout when a search has no results, otherwise a two-column grid under a
 * full-width header, then refreshes the adapter.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.recyclerview.widget.GridLayoutManager
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

internal fun ExploreEventFragment.votingSearchSuccessLayout() {

    // This matches only the no-result shape built by votingSearchResult, which is the title at 0
    // followed by ItemEmpty.
    if (listEvent.size == 2 && listEvent[1] is ItemListEventContainerData.ItemEmpty) {
        updateLayoutManager(getLayoutManger(1))
    } else {
        // the layout 2
        // default
        val feedLayoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {

                    // The header takes both spans and each result takes one. For example, 5
                    // results fill rows of 2, 2 and 1 below it.
                    return if (position == 0) 2 else 1

                }
            }
        }

        updateLayoutManager(feedLayoutManager)

    }


    eventContainerAdapter?.notifyDataSetChanged()
}
