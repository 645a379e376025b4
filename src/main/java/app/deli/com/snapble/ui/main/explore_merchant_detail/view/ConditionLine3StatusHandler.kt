/*
 * Applies the same rule to the third condition: a pass sets the pass icon and hides both title and
 * button, and a fail sets the fail icon and shows the button.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

internal class ConditionLine3StatusHandler(
    private val lbTitle3: AppCompatTextView?,
    private val btnAction3: AppCompatTextView?
) : (Boolean) -> Unit {

    override fun invoke(invoke: Boolean) {
        when {
            invoke -> {
                // The icon goes in the start slot only, and the three zeros leave the top, end and
                // bottom drawables empty.
                lbTitle3?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_pass_condition_challenge_src,
                    0, 0, 0,
                )
                btnAction3?.toGone()
                lbTitle3?.toGone()
            }

            else -> {
                lbTitle3?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_fail_condition_challenge_src,
                    0, 0, 0,
                )
                btnAction3?.toVisible()
            }
        }
    }
}
