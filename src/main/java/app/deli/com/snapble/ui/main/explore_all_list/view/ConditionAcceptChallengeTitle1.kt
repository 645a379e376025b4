/*
 * Shows the outcome of the first challenge condition on a title label and its action button, and
 * fills the title with the challenge's profile level range. A true result puts the pass icon at
 * the label's start and hides both the button and the label. A false result puts the fail icon
 * there and shows the button. Every view is nullable, and each step is skipped when its view is
 * null, so one missing view never stops the others from updating.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ConditionAcceptChallengeTitle1(private val lbTitle1: AppCompatTextView?,
                                     private val context: Context,
                                     private val btnAction1: AppCompatTextView?,
                                     private val challenge: ChallengeData) : ((Boolean) -> Unit) {
    override fun invoke(isAccept: Boolean) {
        // This runs whatever isAccept is. Kotlin's toString on a null level yields "null", so a
        // missing level shows "null" in the text.
        lbTitle1?.let {
            // "xxx" and "yyy" are placeholders for the challenge's profile level range
            it.text = context.resources.getString(R.string.lb_check_condition_accept_challenge1)
                    .replace("xxx",
                            challenge.conditions?.profile_level_from.toString())
                    .replace("yyy",
                            challenge.conditions?.profile_level_to.toString())
        }
        // The false branch never makes the label visible again, so a label hidden by an earlier
        // true call stays hidden.
        if (isAccept) {
            lbTitle1?.run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pass_condition_challenge_src, 0, 0, 0)
            }
            btnAction1?.run {
                toGone()
            }
            lbTitle1?.run {
                toGone()
            }
        } else {
            lbTitle1?.run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fail_condition_challenge_src, 0, 0, 0)
            }
            btnAction1?.run {
                toVisible()
            }
        }
    }
}
