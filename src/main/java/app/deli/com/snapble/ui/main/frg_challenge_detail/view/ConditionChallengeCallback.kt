/*
 * Acts on the result of the accept-condition check. True opens the confirm-accept dialog for the
 * held challenge data, and false shows the accept-condition view instead.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.response.challenges.ChallengeData

internal class ConditionChallengeCallback(
        private val detail: FrgChallengeDetail,
        private val challengeData: ChallengeData
) : (Boolean) -> Unit {

    override fun invoke(isShow: Boolean) {
        if (isShow) {
            detail.displayDialogConfirmAcceptChallenge(challengeData)

        } else {
            detail.displayConditionAcceptChallenge()
        }
    }

}
