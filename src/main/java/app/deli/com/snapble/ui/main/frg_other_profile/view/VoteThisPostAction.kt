/*
 * Callback that records a single post's vote as a one-item list of ChildVoteParam. It logs the
 * post ID and vote, then sends the list to the presenter as a voting request.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

import app.deli.com.snapble.data.network.param.ListForVotingRequest

import com.github.dhl.linkablelog.Log

internal class VoteThisPostAction (
    private val postId: String,
    private val voted: Int,
    private val profile: FrgOtherProfile
) : () -> Unit {
    override fun invoke() {
        val list: MutableList<ListForVotingRequest.ChildVoteParam> = mutableListOf()
        list.add(ListForVotingRequest.ChildVoteParam(postId, voted))
        Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "REQUEST_LIKE_POST postId= " + postId + " voted= " + voted)
        // The first argument of ListForVotingParam is passed as null, so the vote travels only in
        // the list.
        profile.presenter.pSendListForVotingPost(ListForVotingRequest.ListForVotingParam(null, list))
    }
}
