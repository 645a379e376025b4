/*
 * Renders the first condition row of the accept-challenge sheet. It fills in the level-range text
 * and then marks the row as passed or failed. A pass sets the pass icon and hides both the label
 * and its action button. A fail sets the fail icon and shows the button. Every view is nullable,
 * and each one is touched only when present.
 */
package app.deli.com.snapble.ui.main.explore.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

private class ConditionAcceptChallengeTitle1Callback(
    private val lbTitle1: AppCompatTextView?,
    private val context: Context,
    private val challenge: ChallengeData,
    private val fragment: ExploreFragment,
    private val btnAction1: AppCompatTextView?
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Example: with profile_level_from 3 and profile_level_to 10, the placeholder xxx becomes
        // 3 and yyy becomes 10.
        if (lbTitle1 != null) {
            // The xxx and yyy placeholders get the level bounds. The lower bound comes from
            // challenge and so does the upper. A missing bound prints
            // as "null".
            lbTitle1.text = (context.resources.getString(R.string.lb_check_condition_accept_challenge1)
                    .replace(
                        "xxx",
                        challenge.conditions?.profile_level_from.toString()
                    ))
                .replace(
                    "yyy",
                    challenge.conditions?.profile_level_to.toString()
                )
        }
        // The text is written whatever value is, so a label hidden on a pass still holds the
        // current bounds.
        if (value) {
            lbTitle1?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_pass_condition_challenge_src,
                0,
                0,
                0
            )
            if(btnAction1 != null){
                btnAction1.toGone()
            }
            if(lbTitle1 != null){
                lbTitle1.toGone()
            }
        } else {
            // On a fail the label keeps its current visibility and only its icon changes.
            if(lbTitle1 != null)
                lbTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_fail_condition_challenge_src,
                    0,
                    0,
                    0
                )
            // Showing the button on a fail does not bring back a label that an earlier pass hid.
            if(btnAction1 != null){
                btnAction1.toVisible()
            }
        }
    }

}
