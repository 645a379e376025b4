/*
 * Shows whether the second challenge condition is met by swapping the title's start icon between
 * the pass and fail drawables and by hiding or showing the matching action button.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

internal class ConditionLine2StatusHandler(
    private val lbTitle2: AppCompatTextView?,
    private val btnAction2: AppCompatTextView?
) : (Boolean) -> Unit {

    override fun invoke(invoke: Boolean) {
        when {
            invoke -> {
                lbTitle2?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pass_condition_challenge_src,
                    0, 0, 0)
                btnAction2?.toGone()
                // On a pass, both the action button and the title itself are hidden.
                lbTitle2?.toGone()
            }

            else -> {
                lbTitle2?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fail_condition_challenge_src,
                    0, 0, 0)
                // On a fail only the button is made visible, and the title's visibility is left as
                // it was.
                btnAction2?.toVisible()
            }
        }
    }
}
