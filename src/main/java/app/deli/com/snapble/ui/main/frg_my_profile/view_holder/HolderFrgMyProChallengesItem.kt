/*
 * Fills one challenge card. It sets a rounded image, the name, a status text computed from the
 * start and end times, and the address or an online label. It also shows the completion percent
 * and a matching progress bar, then wires a card click that reports this challenge to the caller.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.util.StringExt

class HolderFrgMyProChallengesItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    //region =================================================== FUNCTION

    fun onBindChallenge(
        challenge: ChildExploreChallengeData,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {

        // Every lookup uses ?., so a layout that lacks one of these views skips that part instead
        // of failing.
        with(itemView) {
            findViewById<CustomShimmerImage>(R.id.imgMyProChallenges)?.apply {
                // The corner radius comes from _8sdp, resolved to pixels for the current screen.
                changeTypeImage(
                    url = challenge.image,
                    typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    radius = itemView.resources.getDimension(R.dimen._8sdp)
                )
            }

            findViewById<AppCompatTextView>(R.id.tvMyProChallTitle)?.apply {
                text = challenge.name
            }

            findViewById<AppCompatTextView>(R.id.tvMyProChallStatus)?.apply {
                text = StringExt.getChallengeStatus(
                    context = itemView.context,
                    from = challenge.start_time,
                    to = challenge.end_time
                )
            }

            findViewById<AppCompatTextView>(R.id.tvMyProChallAddress)?.apply {
                // A null, empty or whitespace-only address shows the online-challenge label
                // instead.
                text = if (challenge.address.isNullOrBlank()) {
                    itemView.resources.getString(R.string.lb_online_challenge)
                } else {
                    challenge.address
                }
            }

            findViewById<AppCompatTextView>(R.id.tvMyProChallComplete)?.apply {
                // Multiplying before dividing keeps the percent from rounding to 0, e.g. 3 of 8
                // steps gives 300 / 8 = 37, not 3 / 8 * 100 = 0. A num_step of 0 gives 0.
                text = StringBuilder().apply {
                    append(
                        String.format(
                            itemView.context.getString(R.string.lb_title_percent_challenge_complete),
                            (if (challenge.num_step != 0) challenge.complete_step * 100 / challenge.num_step else 0).toString()
                        )
                    )
                    // The percent sign is appended after the filled-in template, so 3 of 8 steps
                    // reads as the template with 37 followed by " %".
                    append(" %")
                }
            }

            // max is set before progress, so progress is bounded by this challenge's step count
            // and not by the max left from an earlier bind. For example, 3 complete of 8 steps
            // fills three eighths of the bar.
            findViewById<ProgressBar>(R.id.prMyProChallComplete)?.apply {
                max = challenge.num_step
            }

            findViewById<ProgressBar>(R.id.prMyProChallComplete)?.apply {
                progress = challenge.complete_step
            }

            // setOnClickListener replaces the listener from any earlier bind. A click therefore
            // reports this challenge inside CallBackData with ACTION_MY_PROFILE_CHALLENGE_CLICK.
            setOnClickListener {
                onClick(
                    this,
                    CallBackData(data = challenge),
                    ActionClick.ACTION_MY_PROFILE_CHALLENGE_CLICK
                )
            }
        }
    }

    //endregion

}
