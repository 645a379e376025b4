/*
 * Shows the bottom info view's loading state and asks the presenter for the first page of the
 * following list.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest

class FrgMyProfileInitListenerBottomInfo(
    private val profile: FrgMyProfile,
) : () -> Unit {
    override fun invoke() {
        // Loading shows only if bottomInfoView exists; the page-1 following request is sent
        // regardless.
        profile.requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)?.showLoading()
        // The page is fixed at 1, so each call restarts the list from the first page.
        profile.presenter.pServerGetListFollowing(
            ProfileSearchPostRequest.SearchPostParam(
            1
        )
        )
    }
}
