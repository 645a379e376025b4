/*
 * Refreshes the blog view after blog data loads. It reads the current blog page, lets the fragment
 * decide through isDefaultPage whether to revalidate the layout manager, and pushes the new list
 * into the expandable search when that search is visible. It then redraws the adapter.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.core.view.isVisible
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventBlogData
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomExpandSearch

class UpdateEventBlogView(
    private val fragment: ExploreEventFragment,
    private val data: EventBlogData
) {
    suspend operator fun invoke() {
        val currentPage = fragment.getCurrentPage(fragment.detailEventBlogKey)
        fragment.isDefaultPage(fragment.detailEventBlogKey, ValidateBlogLayoutManagerAction(fragment))
        if(fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch).isVisible) {
            fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.updateLocalData("ENDPOINT_SERVER_GET_LIST_EVENT_BLOGS", data.list)
            fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.updateNewsData("ENDPOINT_SERVER_GET_LIST_EVENT_BLOGS", currentPage, data.list)
        }
        // Every row is redrawn; nothing happens when no adapter is attached.
        fragment.eventContainerAdapter?.notifyDataSetChanged()
    }
}
