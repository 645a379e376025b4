/*
 * Opens the login screen, passing false and the explore event fragment's tag as its arguments.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment

class FrgDealDetailOpenLogin(private val frg: FrgDealDetail) : () -> Unit {
    override fun invoke() {
        frg.vOpenLoginScreen(false, ExploreEventFragment.TAG)
    }
}
