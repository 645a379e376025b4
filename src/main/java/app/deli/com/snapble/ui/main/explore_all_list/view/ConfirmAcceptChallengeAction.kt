/*
 * Confirm action for the accept-challenge bottom sheet. It closes the sheet first, then asks the
 * presenter to post an accept request built from the challenge's uuid, with an empty string used
 * when uuid is null.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ConfirmAcceptChallengeAction(
    private val bottomSheetDialog: BottomSheetDialog,
    private val fragment: ExploreAllListFragment,
    private val data: ChallengeData
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
        fragment.presenter.pPerformServerPostAcceptChallenges(
            ChallengeRequest.ActionChallenges(data.uuid.orEmpty())
        )
    }
}
