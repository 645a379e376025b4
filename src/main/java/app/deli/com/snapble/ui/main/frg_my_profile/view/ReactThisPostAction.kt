/*
 * Logs a reaction request for a post, sends it through the presenter and then refreshes the item
 * at pos in the post detail view.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import com.github.dhl.linkablelog.Log

class ReactThisPostAction(private val postId: String, private val reactId: String, private val type: Int, private val profile: FrgMyProfile, private val pos: Int) : () -> Unit {

    override fun invoke() {
        Log.d(
            "ENDPOINT_SERVER_GET_POST_DETAIL",
            "REQUEST_CHOICE_REACTION postId= " + postId + " reactId= " + reactId + " type= " + type
        )
        profile.presenter.pPostReactForPost(postId, reactId, type)
        // The refresh runs as soon as the presenter call returns, and it is skipped when
        // customDetailPostView is null.
        profile.customDetailPostView?.refreshListPost(pos)
    }
}
