/*
 * Sends a reaction on a post through the fragment's presenter, then refreshes one row of the
 * detail post view. The log line uses the post-detail endpoint name as its tag.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view

import app.deli.com.snapble.ui.main.personal_home.custom.CustomDetailPostView

import com.github.dhl.linkablelog.Log

internal class ReactThisPostAction(
    private val postId: String,
    private val reactId: String,
    private val type: Int,
    private val fragment: ProfileNotificationFragment,
    private val pos: Int
) : () -> Unit {
    override fun invoke() {
        Log.d(
            "ENDPOINT_SERVER_GET_POST_DETAIL",
            "REQUEST_CHOICE_REACTION postId= $postId reactId= $reactId type= $type"
        )
        fragment.presenter.pPostReactForPost(postId, reactId, type)
        // The refresh starts as soon as the presenter call returns, before any reply is handled.
        // It is skipped when the fragment has no customDetailPostView.
        val customDetailPostView: CustomDetailPostView? = fragment.customDetailPostView
        customDetailPostView?.refreshListPost(pos)
    }
}
