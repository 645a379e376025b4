/*
 * Shows a pass or fail state for a third condition on a label and its action button, without
 * setting any title text. True sets the pass icon and hides both views. False sets the fail icon
 * and shows the button. Null views are skipped.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ConditionAcceptChallengeTitle3(private val lbTitle3: AppCompatTextView?,
                                     private val btnAction3: AppCompatTextView?) : ((Boolean) -> Unit) {
    override fun invoke(isAccept: Boolean) {
        if (isAccept) {
            lbTitle3?.run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pass_condition_challenge_src, 0, 0, 0)
            }
            btnAction3?.run {
                toGone()
            }
            lbTitle3?.run {
                toGone()
            }
        } else {
            // The label is not made visible in this branch, so after a true call it stays gone.
            lbTitle3?.run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fail_condition_challenge_src, 0, 0, 0)
            }
            btnAction3?.run {
                toVisible()
            }
        }
    }
}
