/*
 * Opens a profile: the user's own profile when the uuid equals AppConstants.currentUserUUID,
 * otherwise the other-profile screen for that uuid.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.util.constants.AppConstants

class FrgDealDetailOpenProfileOther(
    private val userUuid: String,
    private val frg: FrgDealDetail
) : () -> Unit {
    override fun invoke() {
        if (userUuid == AppConstants.currentUserUUID)
            frg.vOpenMyProfile()
        else
            frg.vOpenProfileOtherScreen(ExploreEventFragment.TAG, userUuid)
    }
}
