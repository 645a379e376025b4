/*
 * Opens a profile for the stored uuid. A match with the current user's uuid opens the user's own
 * profile; any other uuid opens the other-user screen with the fragment's TAG.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.util.constants.AppConstants

class OpenProfileClickAction(
    private val uuid: String,
    private val fragment: ExploreEventFragment,
) : () -> Unit {

    override fun invoke() {
        if (uuid == AppConstants.currentUserUUID) {
            fragment.vOpenMyProfile()
        } else {
            fragment.vOpenProfileOtherScreen(
                ExploreEventFragment.TAG,
                uuid
            )
        }
    }
}
