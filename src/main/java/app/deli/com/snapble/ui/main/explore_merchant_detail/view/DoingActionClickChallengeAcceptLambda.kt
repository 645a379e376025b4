/*
 * Handles a tap on a challenge button on the merchant detail screen; DoingActionClickLambda runs
 * it as the success branch of presenter.validRequestApi. When the tapped item's data is a
 * StatusChallengeButton, it first stores the attached challenge on the fragment. It then branches
 * on status: accept (after a login check), claim a reward, or open promotions.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeData
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.StatusChallengeButton
import app.deli.com.snapble.util.constants.AppConstants

internal class DoingActionClickChallengeAcceptLambda(
    private val thisApply: CallBackData,
    private val fragment: ExploreMerchantFragment
) : () -> Unit {
    override fun invoke() {
        val data = thisApply.data

        if (data is StatusChallengeButton) {

            // The as? cast stores null when sharingData is not a PartnerChallengeData. The later
            // getChallengeData()?.let blocks then do nothing if no challenge is available.
            fragment.updateCurrentData(
                "KEY_CHALLENGE_DATA", thisApply.sharingData as?
                        PartnerChallengeData
            )

            when (data) {
                is StatusChallengeButton.StatusNotAccept -> {
                    // An empty token opens the login screen and returns before any accept check
                    // runs.
                    if (AppConstants.currentUserToken.isEmpty()){
                        fragment.vOpenLoginScreen(false, ExploreMerchantFragment.TAG)
                        return
                    }
                    // The first three callbacks are empty, so only ChallengeAcceptResultHandler,
                    // built from the fragment and this challenge, reacts to the check.
                    fragment.getChallengeData()?.let { challenge ->
                        challenge.checkConditionAcceptChallenge({
                        }, {
                        }, {
                        }, ChallengeAcceptResultHandler(fragment, challenge))
                    }
                }
                is StatusChallengeButton.StatusClaimReward -> {
                    //post reward to server
                    fragment.getChallengeData()?.let {
                        // If uuid is null, no claim request is sent. Otherwise the id goes to the
                        // server with the fixed strings "0" and "10".
                        it.uuid?.let { challengeId ->
                            val temp = ChallengeRequest.PassChallenges(challengeId, "0", "10")

                            fragment.presenter.pPerformServerGetClaimRewardChallenge(temp)
                        }
                    }
                }
                is StatusChallengeButton.StatusClaimed -> {
                    fragment.vOpenMyPromotion(ExploreMerchantFragment.TAG)
                }
                else -> {}
            }

        }

    }
}
