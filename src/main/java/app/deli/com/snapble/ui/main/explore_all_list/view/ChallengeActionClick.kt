/*
 * Handles a click on a challenge's status button and picks the fragment action from the button
 * state carried in callBackData.sharingData. For a challenge not yet accepted, a logged-out user
 * goes to the login screen. Otherwise the challenge runs its own condition check, which gets three
 * no-op callbacks and a ChallengeAcceptDecision as its last callback. A claimable reward is sent
 * to the presenter as a claim request, and a claimed one opens the promotions screen.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.StatusChallengeButton
import app.deli.com.snapble.util.constants.AppConstants

internal class ChallengeActionClick(
    private val callBackData: CallBackData,
    private val fragment: ExploreAllListFragment
) : () -> Unit {
    override fun invoke() {
        (callBackData.sharingData as? StatusChallengeButton)?.let {
            // Only these three states act. Any other state, or sharingData that is not a
            // StatusChallengeButton, means the click does nothing.
            when (it) {
                is StatusChallengeButton.StatusNotAccept -> {
                    when {
                        // An empty stored user token is treated as logged out, so login opens
                        // before any accept check can run.
                        AppConstants.currentUserToken.isEmpty() -> fragment.vOpenLoginScreen(
                            false,
                            "FrgChallengeDetail"
                        )
                        else -> {
                            // The challenge is the clicked row's, carried in callBackData.data.
                            (callBackData.data as? ChallengeData)?.let { challenge ->
                                challenge.checkConditionAcceptChallenge(
                                    NoOpBoolean1,
                                    NoOpBoolean2,
                                    NoOpBoolean3,
                                    ChallengeAcceptDecision(fragment, challenge)
                                )
                            }
                        }
                    }
                }
                is StatusChallengeButton.StatusClaimReward -> {
                    // The request carries the row's uuid, or an empty string when it is null,
                    // followed by the fixed values "0" and "10".
                    fragment.presenter.pPerformServerGetClaimRewardChallenge(
                        ChallengeRequest.PassChallenges(
                            (callBackData.data as ChildExploreChallengeData).uuid.orEmpty(),
                            "0", "10"
                        )
                    )
                }
                is StatusChallengeButton.StatusClaimed -> {
                    // This branch needs nothing from callBackData.data; it passes only this
                    // fragment's TAG.
                    fragment.vOpenMyPromotion(ExploreAllListFragment.TAG)
                }
                else -> {}
            }
        }
    }
}
