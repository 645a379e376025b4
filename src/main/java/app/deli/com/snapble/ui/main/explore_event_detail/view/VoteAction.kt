/*
 * Handles a vote tap. It shows a warning and stops if the event is already marked voted, and shows
 * an error if no vote player is available. Otherwise it posts that vote to the server.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.widget.Toast

import app.deli.com.snapble.R
import app.deli.com.snapble.util.constants.ConstantsValue

internal class VoteAction(private val fragment: ExploreEventFragment) : () -> Unit {
    override fun invoke() {
        // voted is compared against the TRUE constant's value, so any other value counts as not
        // yet voted.
        if (fragment.eventData?.voted == ConstantsValue.BooleanValue.TRUE.value) {
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.lb_event_voted),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (fragment.votePlayer() == null) {
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.lb_event_voting_error),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            fragment.votePlayer()
                ?.let { fragment.presenter.pPerformServerPostEventVoteItem(it) }
        }
    }
}
