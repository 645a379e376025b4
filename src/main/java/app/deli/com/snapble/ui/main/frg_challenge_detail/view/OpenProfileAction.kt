/*
 * Opens a user's profile from the challenge detail. The current user's own id leads to their own
 * profile, and any other id opens that user's profile.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.util.constants.AppConstants

internal class OpenProfileAction(
    private val userId: String,
    private val detail: FrgChallengeDetail
) : () -> Unit {

    override fun invoke() {
        // Matching uses exact string equality against the stored current user UUID.
        if (userId == AppConstants.currentUserUUID) {
            detail.vOpenMyProfile()
        } else {
            detail.vOpenProfileOtherScreen(ExploreEventFragment.TAG, userId)
        }
    }
}
