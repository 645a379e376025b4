/*
 * Paging callback that requests the other user's challenges page by page through the presenter. It
 * always uses AppConstants.DEFAULT_LOCATION's latitude and longitude as the coordinates.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

import app.deli.com.snapble.util.constants.AppConstants

internal class GetUserChallengesAction(private val profile: FrgOtherProfile) : (Int) -> Unit {
    override fun invoke(page: Int) {
        profile.presenter.pGetUserChallenges(
            userId = profile.otherUserID,
            lat = AppConstants.DEFAULT_LOCATION.latitude,
            lng = AppConstants.DEFAULT_LOCATION.longitude,
            page = page
        )
    }
}
