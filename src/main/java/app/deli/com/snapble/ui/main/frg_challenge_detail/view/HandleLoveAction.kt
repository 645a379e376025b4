/*
 * Toggles the bookmark on the current challenge with a delay: each call drops every pending
 * callback on the fragment's handler, then posts one bookmark request 500 ms later. That request
 * carries the opposite of the stored bookmark value.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.util.constants.ConstantsValue

class HandleLoveAction(private val detail: FrgChallengeDetail) : Function0<Unit> {
    override fun invoke() {
        FrgChallengeDetail.challengeData?.let {
            // Only the FALSE value maps to TRUE; any other value maps to FALSE.
            val value: Int = if (it.bookmark == ConstantsValue.BooleanValue.FALSE.value) ConstantsValue.BooleanValue.TRUE.value else ConstantsValue.BooleanValue.FALSE.value
            detail.handler.removeCallbacksAndMessages(null)
            detail.handler.postDelayed(
                {
                    detail.presenter.pPerformServerPostBookmarkChallenge(
                        BookmarkRequest.BookmarkParam(
                            FrgChallengeDetail.challengeId,
                            value
                        )
                    )
                }, 500
            )
        }
    }
}
