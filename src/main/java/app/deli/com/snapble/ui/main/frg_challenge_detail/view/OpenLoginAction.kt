/*
 * Opens the login screen from the challenge detail, passing false and ExploreEventFragment.TAG to
 * vOpenLoginScreen.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment

internal class OpenLoginAction(
    private val detail: FrgChallengeDetail
) : () -> Unit {

    override fun invoke() {
        detail.vOpenLoginScreen(false, ExploreEventFragment.TAG)
    }
}
