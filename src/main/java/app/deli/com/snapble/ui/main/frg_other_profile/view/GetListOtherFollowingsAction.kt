/*
 * Paging callback that, for each page number it receives, asks the profile's presenter to load the
 * accounts the other user follows. It reads otherUserID from the profile at call time.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest

internal class GetListOtherFollowingsAction(private val profile: FrgOtherProfile) : (Int) -> Unit {
    override fun invoke(page: Int) {
        profile.presenter.pPerformServerGetListOtherFollowings(
            ProfileSearchPostRequest.SearchPostParam(
                page = page,
                userId = profile.otherUserID
            )
        )
    }
}
