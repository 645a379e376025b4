/*
 * Page-loading callback that forwards the page number to the profile screen's fetch of posts from
 * followed accounts.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

class PostsOfFollowingPage(private val profile: FrgMyProfile) : (Int) -> Unit {

    override fun invoke(page: Int) {
        profile.requestFetchingListPostsOfFollowing(page)
    }
}
