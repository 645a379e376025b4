/*
 * Boolean callback that asks the profile screen to fetch one post's data, but only when it is
 * passed true.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

internal class FetchPostAction(
    private val profile: FrgOtherProfile,
    private val postId: String
) : (Boolean) -> Unit {
    override fun invoke(shouldFetch: Boolean) {
        if (shouldFetch) {
            profile.fetchPostData(postId)
        }
    }
}
