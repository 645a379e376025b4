/*
 * Marks the second condition row of the accept-challenge sheet as passed or failed. A pass sets
 * the pass icon and hides the label and its action button. A fail sets the fail icon and shows the
 * button, leaving the label's visibility as it was. Null views are skipped.
 */
package app.deli.com.snapble.ui.main.explore.view

import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

private class ConditionAcceptChallengeTitle2Callback(
    private val lbTitle2: AppCompatTextView?,
    private val btnAction2: AppCompatTextView?
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            lbTitle2?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_pass_condition_challenge_src,
                0,
                0,
                0
            )
            if(btnAction2 != null){
                btnAction2.toGone()
            }
            if(lbTitle2 != null){
                lbTitle2.toGone()
            }
        } else {
            lbTitle2?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_fail_condition_challenge_src,
                0,
                0,
                0
            )
            // Showing the button does not bring back a label that an earlier pass hid.
            if(btnAction2 != null){
                btnAction2.toVisible()
            }
        }
    }

}
