/*
 * Puts the bottom info view into its loading state, then fills it with the joined users. Clicks on
 * users are forwarded to the fragment.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView

class ShowJoinUsersAction(
    private val fragment: ExploreEventFragment,
    private val users: List<TargetData>
) : () -> Unit {
    override fun invoke() {
        // A missing bottomInfoView is skipped by the safe calls. requireView throws when the
        // fragment has no view.
        fragment.requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)?.showLoading()

        // Clicks on joined users route through ForwardActionClickJoinUsers.
        fragment.requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)?.initJoinData(
            users,
            ForwardActionClickJoinUsers(fragment)
        )
    }
}
