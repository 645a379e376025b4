/*
 * Paging callback that, for each page number it receives, asks the profile's presenter to load the
 * followers of the other user. It reads otherUserID from the profile at call time.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest

internal class GetListOtherFollowersAction(private val profile: FrgOtherProfile) : (Int) -> Unit {
    override fun invoke(page: Int) {
        profile.presenter.pPerformServerGetListOtherFollowers(
            ProfileSearchPostRequest.SearchPostParam(
                page = page,
                userId = profile.otherUserID
            )
        )
    }
}
