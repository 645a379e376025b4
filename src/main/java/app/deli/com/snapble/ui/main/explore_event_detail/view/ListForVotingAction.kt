/*
 * Builds a one-row vote request from the callback data and hands it to the fragment's presenter
 * when invoked. If value1 is null, nothing is sent.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.param.ListForVotingRequest
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class ListForVotingAction(
    private val thisApply: CallBackData,
    private val fragment: ExploreEventFragment
) : () -> Unit {
    override fun invoke() {
        // value1 serves as the vote row's id and as the request's third argument, next to the
        // fragment's eventId.
        thisApply.value1?.let { id ->
            val voteRows: MutableList<ListForVotingRequest.ChildVoteParam> =
                mutableListOf()
            // Construct the request
            voteRows.add(ListForVotingRequest.ChildVoteParam(id, thisApply.type))
            val json =
                ListForVotingRequest.ListForVotingParam(
                    fragment.eventId,
                    voteRows,
                    id
                )
            fragment.presenter.pSendListForVotingPost(json)
        }
    }
}
