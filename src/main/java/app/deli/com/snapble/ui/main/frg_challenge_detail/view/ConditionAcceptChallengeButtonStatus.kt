/*
 * Passes an accept-condition result straight to FrgChallengeDetail.statusButtonAcceptChallenge, so
 * the held button is set for true or false.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import android.widget.Button

internal class ConditionAcceptChallengeButtonStatus(
        private val cipAction1: Button
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            FrgChallengeDetail.statusButtonAcceptChallenge(cipAction1, true)
        } else {
            FrgChallengeDetail.statusButtonAcceptChallenge(cipAction1, false)
        }
    }
}
