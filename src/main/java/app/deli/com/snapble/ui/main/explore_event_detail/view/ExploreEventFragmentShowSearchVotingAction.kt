/*
 * Toggles the golden ball search bar and is invoked as a no-argument function. When the bar is not
 * visible, it hides the bottom golden ball, shows the bar with its hint, and wires its text and
 * clear callbacks; then it makes the search icon invisible. Otherwise it only sets the bar to
 * GONE.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.CustomBottomGoldenBall
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

internal class ExploreEventFragmentShowSearchVotingAction(
    private val fragment: ExploreEventFragment,
) : () -> Unit {
    override fun invoke() {
        val searchView = fragment.requireView().findViewById<CustomItemSearch>(R.id.csEventDetailSearch)
        // Any state other than VISIBLE opens the bar, including INVISIBLE.
        if (searchView.visibility != android.view.View.VISIBLE) {
            fragment.requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall).toGone()
            fragment.requireView().findViewById<CustomItemSearch>(R.id.csEventDetailSearch)?.toVisible()
            fragment.requireView().findViewById<CustomItemSearch>(R.id.csEventDetailSearch)?.showSearch(
                fragment.getString(R.string.lb_search_golden_ball),
                isShow = true,
            )

            fragment.requireView().findViewById<CustomItemSearch>(R.id.csEventDetailSearch)?.onFocusSearch { key ->
                // Only search once at least three characters are typed
                if (key.length >= 3) {
                    fragment.handleKeySearch(key = key, auto = true)
                    // The same key, wrapped in CallBackData, also goes to the fragment's action
                    // handler as ACTION_MISS_VOTE_SEARCH.
                    fragment.doingActionClick(
                        callback = CallBackData(key),
                        action = ActionClick.ACTION_MISS_VOTE_SEARCH,
                    )
                } else if (key.isEmpty()) {
                    // An emptied box shows the hint again. Keys of one or two characters match
                    // neither branch, so "ab" does nothing while "abc" searches.
                    fragment.requireView().findViewById<CustomItemSearch>(R.id.csEventDetailSearch)?.showSearch(
                        fragment.getString(R.string.lb_search_golden_ball),
                        isShow = true,
                    )
                }
            }

            // Clearing undoes the opening steps: the icon and golden ball return and the bar is
            // gone.
            fragment.requireView().findViewById<CustomItemSearch>(R.id.csEventDetailSearch)?.onClearSearch {
                fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toVisible()
                fragment.requireView().findViewById<CustomBottomGoldenBall>(R.id.btmGoldenBall).toVisible()
                fragment.requireView().findViewById<CustomItemSearch>(R.id.csEventDetailSearch).toGone()
            }
            // INVISIBLE keeps the icon's layout space while the bar is open.
            fragment.requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toInvisible()
        } else {
            fragment.requireView().findViewById<CustomItemSearch>(R.id.csEventDetailSearch)?.toGone()
        }
    }
}
