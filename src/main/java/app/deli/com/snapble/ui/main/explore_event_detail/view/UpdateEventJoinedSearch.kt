/*
 * Refreshes adapter position 2. If the expandable search view is visible, it also hands that view
 * the users from the joined-event data.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventJoinedData
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomExpandSearch

internal suspend fun ExploreEventFragment.updateEventJoinedSearch(data: EventJoinedData) {
    eventContainerAdapter?.apply {
        notifyItemChanged(2)
    }
    // view!! requires the fragment's view to exist when this runs, otherwise it throws a
    // NullPointerException.
    view!!.findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.apply {
        if (this.visibility == View.VISIBLE)
            updatePostData(data.users)
    }
}
