/*
 * Sends a single vote. It wraps the post id and voted value as the only child of a voting request
 * whose first argument is null, logs the call, and hands the request to the fragment's presenter.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import app.deli.com.snapble.data.network.param.ListForVotingRequest

import com.github.dhl.linkablelog.Log

import java.util.ArrayList

class VoteThisPostCallback(
        private val postId: String,
        private val voted: Int,
        private val fragment: PersonalHomeFragment)
    : () -> Unit {

    override fun invoke() {
        val children: ArrayList<ListForVotingRequest.ChildVoteParam> = arrayListOf()
        children.add(ListForVotingRequest.ChildVoteParam(
                postId,
                voted))

        Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "REQUEST_LIKE_POST postId= $postId voted= $voted")
        fragment.presenter.pSendListForVotingPost(ListForVotingRequest.ListForVotingParam(
                null,
                children))
    }
}
