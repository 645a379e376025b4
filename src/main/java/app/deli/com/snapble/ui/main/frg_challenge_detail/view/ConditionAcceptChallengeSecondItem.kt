/*
 * Updates the second accept-condition row from a pass flag by setting a pass or fail icon at the
 * start of the label.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

internal class ConditionAcceptChallengeSecondItem(
        private val lbTitle2: AppCompatTextView?,
        private val btnAction2: AppCompatTextView?
) : (Boolean) -> Unit {

    override fun invoke(isPass2: Boolean) {
        // A pass hides both the label and its action button; a fail shows the button but leaves
        // the label's visibility unchanged, so a label hidden by an earlier pass stays hidden.
        if (isPass2) {
            lbTitle2?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pass_condition_challenge_src, 0, 0, 0)
            btnAction2?.toGone()
            lbTitle2?.toGone()
        } else {
            lbTitle2?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fail_condition_challenge_src, 0, 0, 0)
            btnAction2?.toVisible()
        }
    }

}
