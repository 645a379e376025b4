/*
 * Updates the first challenge condition, the profile level range. It rebuilds the title from a
 * string template using the fragment's current challenge data, then applies the pass or fail icon
 * and hides or shows the action button, as the other condition-line handlers do.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

internal class ConditionTitleStatusHandler(
    private val lbTitle1: AppCompatTextView?,
    private val thisRun: Context,
    private val fragment: ExploreMerchantFragment,
    private val btnAction1: AppCompatTextView?
) : (Boolean) -> Unit {

    override fun invoke(invoke: Boolean) {
        // The text is rebuilt on every call, before the branch, so both outcomes show the same
        // range. For example, profile_level_from 3 and profile_level_to 5 replace the placeholders
        // xxx and yyy with 3 and 5, while a null challenge or null conditions puts the text null
        // in their place.
        lbTitle1?.let {
            // Fill the required profile level range into the title template
            lbTitle1.text =
                thisRun.resources.getString(R.string.lb_check_condition_accept_challenge1)
                    .replace("xxx", fragment.getChallengeData()?.conditions?.profile_level_from.toString())
                    .replace("yyy", fragment.getChallengeData()?.conditions?.profile_level_to.toString())
        }
        when {
            invoke -> {
                lbTitle1?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_pass_condition_challenge_src,
                    0, 0, 0)
                btnAction1?.toGone()
                lbTitle1?.toGone()
            }

            else -> {
                lbTitle1?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_fail_condition_challenge_src,
                    0, 0, 0
                )
                btnAction1?.toVisible()
            }
        }
    }
}
