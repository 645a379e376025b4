/*
 * Turns a boolean into the enabled state of one accept-challenge button, leaving the styling to
 * FrgChallengeDetail.statusButtonAcceptChallenge.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import android.widget.Button

internal class ConditionButtonStatusHandler(
    private val cipAction1: Button
) : (Boolean) -> Unit {

    override fun invoke(invoke: Boolean) {
        when {
            // Both branches make the same call and differ only in isEnable, so the effect matches
            // passing invoke straight through.
            invoke -> app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail.statusButtonAcceptChallenge(
                button = cipAction1,
                isEnable = true
            )

            else -> app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail.statusButtonAcceptChallenge(
                button = cipAction1,
                isEnable = false
            )
        }
    }
}
