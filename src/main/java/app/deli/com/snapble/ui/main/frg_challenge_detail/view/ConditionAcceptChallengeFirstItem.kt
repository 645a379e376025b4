/*
 * Updates the first accept-condition row from a pass flag. It fills the label with the challenge's
 * profile level range, then sets a pass or fail icon and shows or hides the row's action button.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

internal class ConditionAcceptChallengeFirstItem(
        private val lbTitle1: AppCompatTextView?,
        private val context: Context,
        private val btnAction1: AppCompatTextView?
) : (Boolean) -> Unit {

    override fun invoke(isPass1: Boolean) {
        // The placeholder xxx takes profile_level_from and yyy takes profile_level_to, so levels 3
        // and 5 put 3 and 5 into the text; a null challenge or null conditions inserts the word
        // null.
        lbTitle1?.text = context.resources
                .getString(R.string.lb_check_condition_accept_challenge1)
                .replace("xxx",
                        "${FrgChallengeDetail.challengeData?.conditions?.profile_level_from}")
                .replace("yyy",
                        "${FrgChallengeDetail.challengeData?.conditions?.profile_level_to}")
        // A pass hides both the label and its button; a fail only shows the button and leaves the
        // label's visibility as it was.
        if (isPass1) {
            lbTitle1?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pass_condition_challenge_src, 0, 0, 0)
            btnAction1?.toGone()
            lbTitle1?.toGone()
        } else {
            lbTitle1?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fail_condition_challenge_src, 0, 0, 0)
            btnAction1?.toVisible()
        }
    }

}
