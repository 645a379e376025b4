/*
 * Uses one column when the list starts with an empty marker and two otherwise, then redraws every
 * row.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

internal fun ExploreEventFragment.votingSuccessLayout() {

    // The result builders put ItemEmpty first when they have nothing to show.
    if (listEvent[0] is ItemListEventContainerData.ItemEmpty) {
        updateLayoutManager(getLayoutManger(1))
    } else {
        // the layout 2
        // default
        updateLayoutManager(getLayoutManger(2))

    }

    // notify data changed
    eventContainerAdapter?.notifyDataSetChanged()
}
