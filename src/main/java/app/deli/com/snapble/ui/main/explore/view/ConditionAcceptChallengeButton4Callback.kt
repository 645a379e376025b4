/*
 * Forwards a boolean result, together with one button, to
 * FrgChallengeDetail.statusButtonAcceptChallenge.
 */
package app.deli.com.snapble.ui.main.explore.view

import android.widget.Button

private class ConditionAcceptChallengeButton4Callback(
    private val cipAction1: Button
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Each branch passes the received flag through unchanged to the same helper.
        if (value) {
            app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail.statusButtonAcceptChallenge(cipAction1, true)
        } else {
            app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail.statusButtonAcceptChallenge(cipAction1, false)
        }
    }

}
