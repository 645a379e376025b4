/*
 * Confirms accepting the challenge by closing the bottom sheet and then asking the presenter to
 * post an accept request.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ConfirmAcceptChallengeAction(
        private val mBottomSheetDialog: BottomSheetDialog,
        private val detail: FrgChallengeDetail
) : () -> Unit {

    override fun invoke() {
        mBottomSheetDialog.dismiss()

        // The id comes from FrgChallengeDetail.challengeId rather than from this object, so it
        // must already be set when the sheet is confirmed.
        detail.presenter.pPerformServerPostAcceptChallenges(
                ChallengeRequest.ActionChallenges(
                        FrgChallengeDetail.challengeId
                )
        )
    }
}
