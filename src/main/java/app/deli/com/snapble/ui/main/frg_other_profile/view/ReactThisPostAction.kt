/*
 * Callback that logs a reaction request and sends the reaction for one post through the presenter.
 * It then asks the profile's post detail view to redraw the row at pos.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

import app.deli.com.snapble.ui.main.personal_home.custom.CustomDetailPostView

import com.github.dhl.linkablelog.Log

internal class ReactThisPostAction(
    private val postId: String,
    private val reactId: String,
    private val type: Int,
    private val profile: FrgOtherProfile,
    private val pos: Int
) : () -> Unit {
    override fun invoke() {
        Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "REQUEST_CHOICE_REACTION postId= " + postId + " reactId= " + reactId + " type= " + type)
        profile.presenter.pPostReactForPost(postId, reactId, type)
        // The view is read from the profile at call time, and if it is null, no row is refreshed.
        val customDetailPostView: CustomDetailPostView? = profile.customDetailPostView
        customDetailPostView?.refreshListPost(pos)
    }
}
