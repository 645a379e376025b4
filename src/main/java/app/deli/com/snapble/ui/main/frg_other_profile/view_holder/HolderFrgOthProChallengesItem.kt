/*
 * Fills one challenge card with its image, name, status, address and completion, and reports taps
 * to the owner. Completion appears twice: as a whole-number percentage text and as a progress bar
 * whose max is the total step count.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder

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

class HolderFrgOthProChallengesItem constructor(v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindChallenge(challenge: ChildExploreChallengeData, onClick: (view : View, data : CallBackData, action: ActionClick)->Unit){
        itemView.findViewById<CustomShimmerImage>(R.id.imgOthProChallenges).changeTypeImage(challenge.image, TypeCustomShimmerImage.TypeRoundImageShape.shape, null)
        itemView.findViewById<AppCompatTextView>(R.id.tvOthProChallTitle).text = challenge.name
        itemView.findViewById<AppCompatTextView>(R.id.tvOthProChallStatus).text = StringExt.getChallengeStatus(itemView.context,challenge.start_time, challenge.end_time)
        itemView.findViewById<AppCompatTextView>(R.id.tvOthProChallAddress).text = challenge.address
        // The percentage uses integer division after scaling, so 2 of 3 steps gives 200/3 = 66. A
        // step count of zero shows 0 instead of dividing by zero. The formatted label gets a
        // trailing " %".
        itemView.findViewById<AppCompatTextView>(R.id.tvOthProChallComplete).text = "${String.format(itemView.context.getString(R.string.lb_title_percent_challenge_complete),(if (challenge.num_step != 0) (challenge.complete_step * 100)/challenge.num_step else 0).toString() )} %"
        // Max is set before progress so the new progress is not clamped against the previous max.
        itemView.findViewById<ProgressBar>(R.id.prOthProChallComplete).max = challenge.num_step
        itemView.findViewById<ProgressBar>(R.id.prOthProChallComplete).progress = challenge.complete_step
        // A tap sends the whole challenge in CallBackData with the challenge-click action.
        itemView.setOnClickListener {
            onClick.invoke(itemView, CallBackData(data = challenge), ActionClick.ACTION_OTHER_PROFILE_CHALLENGE_CLICK)
        }
    }
}
