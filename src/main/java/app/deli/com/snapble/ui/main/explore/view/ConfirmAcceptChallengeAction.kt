/*
 * Confirms acceptance of a challenge. It closes the bottom sheet, builds an accept request from
 * the challenge's uuid and sends it through the fragment's presenter.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import com.google.android.material.bottomsheet.BottomSheetDialog

private class ConfirmAcceptChallengeAction(
    val mBottomSheetDialog: BottomSheetDialog,
    val fragment: ExploreFragment,
    val challenge: ChallengeData
) : () -> Unit {
    override fun invoke() {
        performAction()
    }

}

private fun ConfirmAcceptChallengeAction.performAction() {
    // The sheet is dismissed before the request is sent.
    this.mBottomSheetDialog.dismiss()
    // A null uuid becomes an empty string, so the request is still sent rather than skipped.
    val actionAcceptChallenges: ChallengeRequest.ActionChallenges =
        ChallengeRequest.ActionChallenges(this.challenge.uuid ?: "")

    this.fragment.presenter.pPerformServerPostAcceptChallenges(
        actionAcceptChallenges
    )
}
