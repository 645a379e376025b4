/*
 * Toggles the user search panel of the event screen. When the panel is hidden, it fills the panel
 * with the joined users and a search hint, sends item actions to the fragment, and listens for
 * keywords. It then hides the search icon and shows the panel. When the panel is already visible,
 * it only hides it.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomExpandSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

internal class ExploreEventFragmentShowSearchToggle(private val fragment: ExploreEventFragment) : () -> Unit {
    override operator fun invoke() {
        // Opens the user search when it is hidden, otherwise hides it
        if (fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch).visibility == View.GONE) {
            // If eventJoinedData or its users are null, the panel is still shown but is neither
            // filled nor hooked up to search.
            fragment.eventJoinedData?.users?.let {
                fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)
                        ?.initPostData(
                            it,
                            fragment.resources.getString(R.string.lb_text_search_user),
                            false,
                        ) { _, callBackData, action ->
                            fragment.doingActionClick(callBackData, action)
                        }
                fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)
                        ?.onSearchUser { keyword ->
                            if (keyword.isBlank()) {
                                fragment.requireView()
                                        .findViewById<CustomExpandSearch>(R.id.csExpandSearch)
                                        ?.updatePostData(it)
                            } else {
                                fragment.isSearch = true
                                fragment.presenter.pPerformServerGetListEventJoined(
                                    EventRequest.EventParam(
                                        fragment.eventId,
                                        search = keyword,
                                        page = 1
                                    )
                                )
                            }
                        }
            }
            fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()
            fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.toVisible()
        } else {
            fragment.requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.toGone()
        }
    }
}
