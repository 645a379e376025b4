/*
 * Turns the boolean handed to it into a fragment dialog: true shows the accept confirmation for
 * the challenge, false shows its accept conditions.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.data.network.response.challenges.ChallengeData

internal class ChallengeAcceptDecision(
    private val fragment: ExploreAllListFragment,
    private val challenge: ChallengeData
) : (Boolean) -> Unit {
    override fun invoke(isAccept: Boolean) {
        if (isAccept) {
            fragment.displayDialogConfirmAcceptChallenge(challenge)
        } else {
            fragment.displayConditionAcceptChallenge(challenge)
        }
    }
}
