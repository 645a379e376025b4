/*
 * Handles a tap on the challenge-detail action button by reading the button status from the
 * callback data and picking one action for it. A not-accepted status either opens login or starts
 * the accept-condition check on the shared challenge data. A claim-reward status asks the
 * presenter to claim, and a claimed status opens the user's promotions.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.StatusChallengeButton
import app.deli.com.snapble.util.constants.AppConstants

internal class ActionButtonClick(
        private val callBackData: CallBackData,
        private val detail: FrgChallengeDetail
) : () -> Unit {

    override fun invoke() {
        // A data value that is null or not a StatusChallengeButton makes the safe cast null, so
        // the tap does nothing.
        val statusChallengeButton = callBackData.data as? StatusChallengeButton
        statusChallengeButton?.let {
            when (it) {
                is StatusChallengeButton.StatusNotAccept -> {
                    // An empty stored token opens the login screen instead of checking conditions.
                    if (AppConstants.currentUserToken.isEmpty()) {
                        detail.vOpenLoginScreen(false, "FrgChallengeDetail")
                    } else {
                        // A null shared challenge data skips the check; the three Empty callbacks
                        // do nothing, so only ConditionChallengeCallback acts on the outcome.
                        FrgChallengeDetail.challengeData?.apply {
                            checkConditionAcceptChallenge(
                                    EmptyCallbackOne,
                                    EmptyCallbackTwo,
                                    EmptyCallbackThree,
                                    ConditionChallengeCallback(
                                            detail = detail,
                                            challengeData = this
                                    )
                            )
                        }
                    }
                }
                is StatusChallengeButton.StatusClaimReward -> {
                    // The challenge id is read from FrgChallengeDetail's shared state, not from
                    // the tapped button.
                    detail.presenter.pPerformServerGetClaimRewardChallenge(ChallengeRequest.PassChallenges(
                            FrgChallengeDetail.challengeId,
                            "0",
                            "10"
                    ))
                }
                is StatusChallengeButton.StatusClaimed -> {
                    detail.vOpenMyPromotion("FrgChallengeDetail")
                }
                else -> {}
            }
        }
    }

}
