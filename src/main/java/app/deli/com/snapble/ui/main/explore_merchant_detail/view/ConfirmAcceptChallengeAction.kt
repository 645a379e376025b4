/*
 * Confirms acceptance of the fragment's current challenge by closing the bottom sheet first and
 * then asking the presenter to post an accept request for the challenge uuid.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ConfirmAcceptChallengeAction(
    private val mBottomSheetDialog: BottomSheetDialog,
    private val fragment: ExploreMerchantFragment
) : () -> Unit {

    override fun invoke() {
        mBottomSheetDialog.dismiss()
        // With no challenge data or no uuid the sheet still closes, but no request is sent.
        fragment.getChallengeData()?.uuid?.let { uuid ->
            fragment.presenter.pPerformServerPostAcceptChallenges(
                ChallengeRequest.ActionChallenges(
                    uuid = uuid
                )
            )
        }
    }
}
