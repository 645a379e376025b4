/*
 * Callback that stops media playback, then opens the current user's own profile via
 * hideDetailPostView, or another user's profile for any other id.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

import app.deli.com.snapble.util.constants.AppConstants

internal class DetailPostAuthorClick(
    private val fragment: FrgCoreNewDetailPost,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        fragment.stopMediaPlaying()
        // Compares the held id against the current user's UUID kept in AppConstants.
        if (id == AppConstants.currentUserUUID) {
            fragment.hideDetailPostView(OpenMyProfileAction(fragment))
        } else {
            fragment.requestOpenProfileOther(id)
        }
    }
}
