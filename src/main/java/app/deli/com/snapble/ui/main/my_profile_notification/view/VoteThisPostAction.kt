/*
 * Sends one vote for one post as a single-element voting list through the fragment's presenter.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view

import app.deli.com.snapble.data.network.param.ListForVotingRequest

import com.github.dhl.linkablelog.Log

internal class VoteThisPostAction(
    private val postId: String,
    private val voted: Int,
    private val fragment: ProfileNotificationFragment
) : () -> Unit {
    override fun invoke() {
        // Each invoke builds a new list holding exactly one ChildVoteParam, made from postId and
        // voted.
        ArrayList<ListForVotingRequest.ChildVoteParam>().also {
            it.add(ListForVotingRequest.ChildVoteParam(postId, voted))
            Log.d(
                "ENDPOINT_SERVER_GET_POST_DETAIL",
                "REQUEST_LIKE_POST postId= $postId voted= $voted"
            )
            // The list is wrapped in a ListForVotingParam whose first argument is null.
            fragment.presenter.pSendListForVotingPost(ListForVotingRequest.ListForVotingParam(null, it))
        }
    }
}
