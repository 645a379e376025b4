/*
 * Starts a condition check for the challenge carried in a callback payload and hands only the
 * final result to ChallengeConditionResultCallback.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class CheckChallengeConditionAction(
    val callBackData: CallBackData,
    val fragment: ExploreFragment
) : () -> Unit {
    override fun invoke() {
        performAction()
    }

}

/**
 * The safe cast skips the check when the payload is null or is not a ChallengeData.
 */
private fun CheckChallengeConditionAction.performAction() {
    (this.callBackData.data as? ChallengeData)?.let {
        // Only the fourth callback reacts. The three no-op objects fill the other slots.
        it.checkConditionAcceptChallenge(
            NoOpChallengeCallback1,
            NoOpChallengeCallback2,
            NoOpChallengeCallback3,
            ChallengeConditionResultCallback(fragment, it)
        )
    }
}
