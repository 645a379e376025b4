/*
 * Puts the bottom info view into its loading state, then asks the presenter for the first page of
 * the followers list.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest

class BottomMyFollowerAction(private val profile: FrgMyProfile) : () -> Unit {

    override fun invoke() {
        // The view!! assertion throws if the fragment has no view yet; a missing bottomInfoView
        // only skips the loading state.
        profile.view!!.findViewById<BottomInfoView>(R.id.bottomInfoView)?.showLoading()
        profile.presenter.pServerGetListFollowers(
            param = ProfileSearchPostRequest.SearchPostParam(1)
        )
    }
}
