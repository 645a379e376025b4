/*
 * Wraps a single vote for one post in a one-element list request, logs the post id and vote value,
 * and sends the request through the presenter.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import app.deli.com.snapble.data.network.param.ListForVotingRequest
import com.github.dhl.linkablelog.Log

class VoteThisPostAction(private val postId: String, private val voted: Int, private val profile: FrgMyProfile) : () -> Unit {

    override fun invoke() {
        val list = ArrayList<ListForVotingRequest.ChildVoteParam>()
        list.add(ListForVotingRequest.ChildVoteParam(post_id = postId, vote = voted))
        Log.d(
            "ENDPOINT_SERVER_GET_POST_DETAIL",
            "REQUEST_LIKE_POST postId= " + postId + " voted= " + voted
        )
        // The first field of ListForVotingParam is passed as null, so only the list carries the
        // vote.
        profile.presenter.pSendListForVotingPost(ListForVotingRequest.ListForVotingParam(null, list))
    }
}
