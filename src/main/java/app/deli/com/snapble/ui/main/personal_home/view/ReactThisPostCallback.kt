/*
 * Sends the chosen reaction for a post through the fragment's presenter, then refreshes the row at
 * pos in the detail view if that view exists. The refresh runs right after sending the reaction.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import com.github.dhl.linkablelog.Log

class ReactThisPostCallback(
        private val postId: String,
        private val reactId: String,
        private val type: Int,
        private val fragment: PersonalHomeFragment,
        private val pos: Int)
    : () -> Unit {

    override fun invoke() {
        Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "REQUEST_CHOICE_REACTION postId= $postId"
                + " reactId= $reactId"
                + " type= $type")

        fragment.presenter.pPostReactForPost(postId, reactId, type)
        fragment.customDetailPostView?.refreshListPost(pos)
    }
}
