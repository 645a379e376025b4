/*
 * Updates the third accept-condition row from a pass flag by setting a pass or fail icon at the
 * start of the label.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

internal class ConditionAcceptChallengeThirdItem(
        private val lbTitle3: AppCompatTextView?,
        private val btnAction3: AppCompatTextView?
) : (Boolean) -> Unit {

    override fun invoke(isPass3: Boolean) {

        // A pass hides both the label and its action button; a fail shows the button but leaves
        // the label's visibility unchanged, so a label hidden by an earlier pass stays hidden.
        if (isPass3) {
            lbTitle3?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pass_condition_challenge_src, 0, 0, 0)
            btnAction3?.toGone()
            lbTitle3?.toGone()
        } else {
            lbTitle3?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fail_condition_challenge_src, 0, 0, 0)
            btnAction3?.toVisible()
        }
    }

}
