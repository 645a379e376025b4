/*
 * Callback with no arguments that opens the profile screen of the user ID it was built with,
 * tagged ExploreEventFragment.TAG.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment

internal class OpenProfileOtherAction (
    private val profile: FrgOtherProfile,
    private val userId: String
) : () -> Unit {
    override fun invoke() {
        profile.vOpenProfileOtherScreen(ExploreEventFragment.TAG, userId)
    }
}
