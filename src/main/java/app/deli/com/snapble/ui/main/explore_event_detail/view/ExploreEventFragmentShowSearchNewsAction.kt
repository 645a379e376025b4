/*
 * Toggles the news search panel on the event screen and is invoked as a no-argument function. When
 * the expandable search view is gone, it fills the view with the fragment's blog data and the news
 * hint, and sends item clicks to the fragment's action handler. It also hooks the typed key to a
 * page-one blog request through the presenter, then hides the search icon and shows the panel.
 * Each opening repeats this setup.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomExpandSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

internal class ExploreEventFragmentShowSearchNewsAction(
    private val fragment: ExploreEventFragment,
) : () -> Unit {
    override fun invoke() {
        val searchView = fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)
        // Only GONE counts as closed, so a VISIBLE or INVISIBLE panel goes to the else branch and
        // becomes GONE.
        if (searchView.visibility == android.view.View.GONE) {
            fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.initNewsData(
                fragment.eventBlogData,
                fragment.resources.getString(R.string.lb_text_search_news),
                false,
                { _: View, data: CallBackData?, action: ActionClick ->
                    fragment.doingActionClick(data, action)
                },
            )
            // Each opening registers this callback again on the same view.
            fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.onSearchUser { key ->
                if (key.isBlank()) {
                    // Both branches flag a search and restart at page 1. A blank key such as "  "
                    // is sent as an empty search string rather than as typed.
                    fragment.isSearch = true
                    fragment.presenter.pPerformServerGetListEventBlogs(
                        EventRequest.EventParam(
                            fragment.eventId,
                            search = "",
                            page = 1,
                        ),
                    )
                } else {
                    fragment.isSearch = true
                    fragment.presenter.pPerformServerGetListEventBlogs(
                        EventRequest.EventParam(
                            fragment.eventId,
                            search = key,
                            page = 1,
                        ),
                    )
                }
            }
            fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()
            fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.toVisible()
        } else {
            fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.toGone()
        }
    }
}
