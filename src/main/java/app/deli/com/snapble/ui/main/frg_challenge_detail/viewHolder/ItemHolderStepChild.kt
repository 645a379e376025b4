/*
 * Binds one step of a challenge into a timeline-style row with connector lines, a progress bar, a
 * title, an action button and a description. The step's index and the list size decide which
 * connector lines show. The target `num` and the count `num_complete` choose one of four states:
 * counted and open, counted and done, uncounted and done, or uncounted and open. Open states wire
 * the button to report the step through the click callback, and done states show a check drawable
 * with a no-op listener. Steps of type "num_vote" have the button hidden at the end.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.data.network.response.challenges.StepChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.TypeButtonChallenge
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

class ItemHolderStepChild(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * A null `data` binds nothing, so a reused row keeps what the previous step left in its views;
     * `pos` is the zero-based index among `size` steps.
     */
    fun onBinData(
        challenge: ChallengeData?,
        data: StepChallengeData?,
        pos: Int,
        size: Int,
        onClick: ((v: View, data: CallBackData, actionClick: ActionClick) -> Unit)
    ) {
        data?.apply {

            // A lone step gets no lines and no progress bar. Otherwise everything is shown first,
            // since a reused row may have been hidden, and then the ends are trimmed: with size 3,
            // pos 0 loses the upper line, pos 2 loses the lower line, and pos 1 keeps both.
            if (size == 1) {
                itemView.findViewById<ImageView?>(R.id.imgLineUp)?.toGone()
                itemView.findViewById<ImageView?>(R.id.imgLineDown)?.toGone()
                itemView.findViewById<ProgressBar?>(R.id.proBarChalDetStep)?.toGone()
            } else {
                itemView.findViewById<ImageView?>(R.id.imgLineUp)?.toVisible()
                itemView.findViewById<ImageView?>(R.id.imgLineDown)?.toVisible()
                itemView.findViewById<ProgressBar?>(R.id.proBarChalDetStep)?.toVisible()
                if (pos == 0) {
                    itemView.findViewById<ImageView>(R.id.imgLineUp)?.toGone()
                }
                if (pos == size - 1) {
                    itemView.findViewById<ImageView>(R.id.imgLineDown)?.toGone()
                }
            }

            // The override runs before the state checks, so the branches below use the test `num`
            // and the overwritten description.
            AppConstants.testingMode {
                num = AppConstants.TESTING_MODE_BIG_INT_VALUE
                desc = itemView.resources.getString(R.string.lb_guide_des5)
            }

            challenge?.let {
                if (challenge.is_joined == null || challenge.is_joined != ConstantsValue.BooleanValue.FALSE.value) {
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.toVisible()
                } else {
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.toInvisible()
                }
            }

            if (num > 0) {
                // A null count shows as 0; for example, title "Walk" with 2 of 5 done gives
                // "Walk(" + formatted 2 + "/ " + formatted 5 + ")".
                itemView.findViewById<AppCompatTextView?>(R.id.tvFrgChalDetStepTitle)?.text =
                    "${this.title}(${CustomNumberFormat.formatLongNumber(num_complete ?: 0)}" +
                            "/ ${CustomNumberFormat.formatLongNumber(num)})"

                // Only an exact match with `num` counts as done, so null, lower and higher counts
                // all take this open branch.
                if (num_complete == null || num_complete != num) { // chưa thực hiện xong
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.toVisible()
                    itemView.findViewById<ProgressBar?>(R.id.proBarChalDetStep)?.max = num
                    itemView.findViewById<ProgressBar?>(R.id.proBarChalDetStep)?.progress = num_complete?:0
                    // Clearing the background removes a check drawable left by a done step when
                    // the row is reused.
                    itemView.findViewById<ProgressBar?>(R.id.proBarChalDetStep)?.background = null
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.changeStateButton(
                        TypeButtonChallenge.TypeUnselected,
                        itemView.context.getString(R.string.lb_do_it_now)
                    )
                    // The listener is set again on each bind so a reused row reports this step;
                    // the callback gets the button, the step wrapped in CallBackData and
                    // ACTION_CHALLENGE_STEP_CLICK.
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.setOnClickListener {
                        onClick(
                            itemView.findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetAccept),
                            CallBackData(data = this),
                            ActionClick.ACTION_CHALLENGE_STEP_CLICK
                        )
                    }
                } else { // đã hoàn thành xong
                    // In the completed state the click listener is cleared.
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.setOnClickListener { }
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.toVisible()
                    itemView.findViewById<ProgressBar?>(R.id.proBarChalDetStep)?.setBackgroundResource(R.drawable.ic_check_circle_black_24dp)
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.changeStateButton(
                        TypeButtonChallenge.TypeSelected,
                        itemView.context.getString(R.string.lb_you_did_this)
                    )
                    // This is applied after changeStateButton, so the done button ends with this
                    // drawable as its background.
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.setBackgroundResource(R.drawable.background_item_category)
                }
            } else {
                // With no positive target, any completion above 0 marks the step done. The title
                // is set without a counter on that path.
                if ((num_complete?:0) > 0) {
                    itemView.findViewById<AppCompatTextView?>(R.id.tvFrgChalDetStepTitle)?.text = "${this.title}"
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.setOnClickListener { }
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.toVisible()
                    itemView.findViewById<ProgressBar?>(R.id.proBarChalDetStep)?.setBackgroundResource(R.drawable.ic_check_circle_black_24dp)
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.changeStateButton(
                        TypeButtonChallenge.TypeSelected,
                        itemView.context.getString(R.string.lb_you_did_this)
                    )
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.setBackgroundResource(R.drawable.background_item_category)
                } else {
                    // With no target and nothing done, the row gets the same open look and click
                    // wiring as the counted open branch, but the title has no counter.
                    itemView.findViewById<AppCompatTextView?>(R.id.tvFrgChalDetStepTitle)?.text = "${this.title}"
                    itemView.findViewById<ProgressBar?>(R.id.proBarChalDetStep)?.background = null
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.toVisible()
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.changeStateButton(
                        TypeButtonChallenge.TypeUnselected,
                        itemView.context.getString(R.string.lb_do_it_now)
                    )
                    itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.setOnClickListener {
                        onClick(
                            itemView.findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetAccept),
                            CallBackData(data = this),
                            ActionClick.ACTION_CHALLENGE_STEP_CLICK
                        )
                    }
                }
            }

            // This runs after every branch has made the button visible, so "num_vote" steps always
            // end with it hidden; placed earlier, those calls would undo it.
            if (this.type == "num_vote") {
                itemView.findViewById<CustomButtonChallenge?>(R.id.btnFrgChalDetAccept)?.toInvisible()
            }

            // The description is set for every non-null step, so in testing mode the overwritten
            // text shows.
            itemView.findViewById<AppCompatTextView?>(R.id.tvFrgChalDetStepContent)?.text = this.desc
        }
    }
}
