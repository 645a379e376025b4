/*
 * Shows a pass or fail state for a second condition on a label and its action button, without
 * setting any title text. True sets the pass icon and hides both views. False sets the fail icon
 * and shows the button. Null views are skipped.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ConditionAcceptChallengeTitle2(private val lbTitle2: AppCompatTextView?,
                                     private val btnAction2: AppCompatTextView?) : ((Boolean) -> Unit) {
    override fun invoke(isAccept: Boolean) {
        if (isAccept) {
            lbTitle2?.run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pass_condition_challenge_src, 0, 0, 0)
            }
            btnAction2?.run {
                toGone()
            }
            lbTitle2?.run {
                toGone()
            }
        } else {
            // The label is not made visible in this branch, so after a true call it stays gone.
            lbTitle2?.run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fail_condition_challenge_src, 0, 0, 0)
            }
            btnAction2?.run {
                toVisible()
            }
        }
    }
}
