/*
 * Submits a single vote for one post. It wraps postId and voted in a one-element vote list, logs
 * the request and passes the request to the presenter.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.data.network.param.ListForVotingRequest
import com.github.dhl.linkablelog.Log

internal class ExploreFragmentVoteThisPostAction(
    val postId: String,
    val voted: Int,
    val fragment: ExploreFragment
) : () -> Unit {
    override fun invoke() {
        performAction()
    }

}

private fun ExploreFragmentVoteThisPostAction.performAction() {
    val post: ListForVotingRequest.ChildVoteParam =
        ListForVotingRequest.ChildVoteParam(this.postId, this.voted)

    // The request takes a list, so a single vote still goes in as a one-item list.
    val listVoted: ArrayList<ListForVotingRequest.ChildVoteParam> = ArrayList()
    listVoted.add(post)

    Log.d(
        "ENDPOINT_SERVER_GET_POST_DETAIL",
        "REQUEST_LIKE_POST postId= $postId voted= $voted"
    )

    // The first argument is left null, and only the vote list carries data.
    val postSend = ListForVotingRequest.ListForVotingParam(null, listVoted)

    this.fragment.presenter.pSendListForVotingPost(postSend)
}
