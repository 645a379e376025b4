package app.deli.com.snapble.ui.main.frg_other_profile.view

import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment

internal class OpenLoginAction(private val profile: FrgOtherProfile) : () -> Unit {
    override fun invoke() {
        // Opens login without finishing this screen, tagged ExploreEventFragment.TAG.
        profile.vOpenLoginScreen(isFinish = false, tag = ExploreEventFragment.TAG)
    }
}
