/*
 * Sends a vote for a post, built from the two callback values.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

import app.deli.com.snapble.ui.core.adapter.CallBackData

class VoteThisPostAction(
    private val data: CallBackData,
    private val post: FrgCoreNewDetailPost
) : Function0<Unit> {
    override fun invoke() {
        // A null value1 becomes 0, and a null value2 becomes an empty string.
        post.callApiVoteThisPost(
            data.value1?.toInt() ?: 0,
            data.value2 ?: ""
        )
    }
}
