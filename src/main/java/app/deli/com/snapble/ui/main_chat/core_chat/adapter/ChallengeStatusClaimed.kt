/*
 * Writes the claimed-rewards text into a row's challenge status label each time this no-argument
 * callback is invoked.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R

internal class ChallengeStatusClaimed(private val itemView: View) : () -> Unit {
    override fun invoke() {
        val tvStatus = itemView.findViewById<AppCompatTextView>(R.id.lbStatusChallenge)
        // The safe call leaves the row unchanged when its layout has no such label.
        tvStatus?.text = itemView.resources.getString(R.string.lb_claimed_rewards)
    }
}
