/*
 * Marks the third condition row of the accept-challenge sheet as passed or failed. A pass sets the
 * pass icon and hides the label and its action button. A fail sets the fail icon and shows the
 * button, leaving the label's visibility as it was. Null views are skipped.
 */
package app.deli.com.snapble.ui.main.explore.view

import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

private class ConditionAcceptChallengeTitle3Callback(
    private val lbTitle3: AppCompatTextView?,
    private val btnAction3: AppCompatTextView?
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            lbTitle3?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_pass_condition_challenge_src,
                0,
                0,
                0
            )
            if(btnAction3 != null){
                btnAction3.toGone()
            }
            if(lbTitle3 != null){
                lbTitle3.toGone()
            }
        } else {
            lbTitle3?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_fail_condition_challenge_src,
                0,
                0,
                0
            )
            // Showing the button does not bring back a label that an earlier pass hid.
            if(btnAction3 != null){
                btnAction3.toVisible()
            }
        }
    }

}
