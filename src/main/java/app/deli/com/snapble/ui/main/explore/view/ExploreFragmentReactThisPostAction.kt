/*
 * Logs a reaction request for a post and sends it through the fragment's presenter. It then
 * refreshes the row at pos in the detail view.
 */
package app.deli.com.snapble.ui.main.explore.view

import com.github.dhl.linkablelog.Log

internal class ExploreFragmentReactThisPostAction(
    val postId: String,
    val reactId: String,
    val type: Int,
    val fragment: ExploreFragment,
    val pos: Int
) : () -> Unit {
    override fun invoke() {
        performAction()
    }

}

private fun ExploreFragmentReactThisPostAction.performAction() {
    Log.d(
        "ENDPOINT_SERVER_GET_POST_DETAIL",
        "REQUEST_CHOICE_REACTION postId= $postId reactId= $reactId type= $type"
    )
    this.fragment.presenter.pPostReactForPost(postId, reactId, type)

    // The refresh is skipped when customDetailPostView is null.
    this.fragment.customDetailPostView?.refreshListPost(pos)
}
