/*
 * Paging callback that wraps the page number and the profile's otherUserID in a SearchPostParam.
 * It then asks the presenter for that page of the user's posts.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest

internal class GetUserPostsAction(private val profile: FrgOtherProfile) : (Int) -> Unit {
    override fun invoke(page: Int) {
        profile.presenter.pGetUserPosts(
            ProfileSearchPostRequest.SearchPostParam(
                page = page,
                userId = profile.otherUserID
            )
        )
    }
}
