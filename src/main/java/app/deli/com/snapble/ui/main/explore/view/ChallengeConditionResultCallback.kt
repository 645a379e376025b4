/*
 * Routes the boolean outcome of a challenge condition check to one of three fragment screens. The
 * login check runs first and wins over the result.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.util.constants.AppConstants

internal class ChallengeConditionResultCallback(
    private val fragment: ExploreFragment,
    private val challenge: ChallengeData
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        when {
            // A blank token opens the login screen even when the conditions passed, because this
            // branch is tested before value.
            AppConstants.currentUserToken.isBlank() -> {
                fragment.vOpenLoginScreen(false, "ExploreFragment")
            }
            value -> {
                fragment.displayDialogConfirmAcceptChallenge(challenge)
            }
            else -> {
                fragment.displayConditionAcceptChallenge(challenge)
            }
        }
    }

}
