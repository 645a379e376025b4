/*
 * A compound button that shows where the user stands in a challenge. It inflates a layout holding
 * an ImageButton (btnChild) and a text label (tvChild). refreshAcceptButton turns ChallengeData
 * into one StatusChallengeButton state. A private status helper then sets the background, label,
 * colour and click handling, and the state lambda reports the chosen state. Each helper ends in
 * changeStateButton, which maps a TypeButtonChallenge to a drawable and a text colour. Some
 * helpers pass their state to the callback straight away, and others only when btnChild is tapped.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.StatusEvent
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomView

class CustomButtonChallenge(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    /**
     * Starts in the unselected look with the accept label until refreshAcceptButton is called with
     * data.
     */
    init {
        inflate(context, R.layout.custom_explore_button, this)
        val styles =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomButtonExplore, 0, 0)
        changeStateButton(
            type = TypeButtonChallenge.TypeUnselected,
            label = resources.getString(R.string.explore_accept_challenge)
        )
        // A TypedArray from obtainStyledAttributes must be recycled once it is no longer needed.
        styles.recycle()
    }

    /**
     * Restyles btnChild and tvChild in place. The null-safe calls skip any view the inflated
     * layout lacks.
     */
    fun changeStateButton(type: TypeButtonChallenge, label: String) {
        findViewById<ImageButton>(R.id.btnChild)?.setBackgroundResource(type.layoutId)
        findViewById<AppCompatTextView>(R.id.tvChild)?.text = label
        // Only TypeSelected gets the branding colour. TypeUnselected and TypeExpired both fall
        // back to cl2.
        if (type is TypeButtonChallenge.TypeSelected) {
            findViewById<AppCompatTextView>(R.id.tvChild)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.branding_2_color
                )
            )
        } else {
            findViewById<AppCompatTextView>(R.id.tvChild)?.setTextColor(ContextCompat.getColor(context, R.color.cl2))
        }
    }

    /**
     * callback timing depends on the state. NotAccept, ClaimReward and Claimed fire it on tap,
     * Accepted and Finish fire it during this call, and ComingSoon and Closed never fire it. state
     * fires once for each handled branch, after the helper has run.
     */
    fun refreshAcceptButton(data: ChallengeData, state: (StatusChallengeButton) -> Unit, callback: (StatusChallengeButton) -> Unit) {
        // Status comes only from the start and end times. Opening and always-open events share one
        // branch.
        val status = CustomNumberFormat.getStatusEvent(data.start_time, data.end_time)
        when (status) {
            is StatusEvent.OpeningEvent, is StatusEvent.AlwaysOpenEvent -> {
                when {
                    // Join status is checked first, so a user who has not joined (is_joined null,
                    // 0 or anything but 1) sees the accept state whatever joined_status holds.
                    data.is_joined == null || data.is_joined != 1 -> {
                        statusNotAccept(callback)
                        state.invoke(StatusChallengeButton.StatusNotAccept)
                    }
                    // joined_status 2 is tested before 1 and 0. Any other value matches no branch,
                    // so neither lambda runs and the button keeps its previous look.
                    data.joined_status == 2 -> {
                        statusClaimed(callback)
                        state.invoke(StatusChallengeButton.StatusClaimed)
                    }
                    data.joined_status == 1 -> {
                        statusClaimReward(callback)
                        state.invoke(StatusChallengeButton.StatusClaimReward)
                    }
                    data.joined_status == 0 -> {
                        // Equal counts count as finished. For example, complete_step 3 and
                        // num_step 3 gives Finish, while 2 and 3 gives Accepted.
                        if (data.complete_step == data.num_step) {
                            statusFinish(callback)
                            state.invoke(StatusChallengeButton.StatusFinish)
                        } else {
                            statusAccepted(callback)
                            state.invoke(StatusChallengeButton.StatusAccepted)
                        }
                    }
                }
            }
            is StatusEvent.UpcomingEvent -> {
                statusComingSoon()
                state.invoke(StatusChallengeButton.StatusComingSoon)
            }
            is StatusEvent.ClosedEvent -> {
                statusClose()
                state.invoke(StatusChallengeButton.StatusChallengeClosed)
            }
        }
    }

    /**
     * Attaches the listener to the inner btnChild, not to this view. Each call replaces the
     * previous listener.
     */
    fun setOnClickListener(callback: () -> Unit) {
        findViewById<ImageButton>(R.id.btnChild).setOnClickListener {
            callback.invoke()
        }
    }

    private fun statusNotAccept(
        callback:
            (StatusChallengeButton) -> Unit
    ) {
        changeStateButton(
            type = TypeButtonChallenge.TypeUnselected,
            label = resources.getString(R.string.lb_title_list_accept_follow)
        )
        // The callback runs only when the user taps, passing StatusNotAccept.
        setOnClickListener { callback.invoke(StatusChallengeButton.StatusNotAccept) }
    }

    /**
     * Clears any click listener set before on btnChild.
     */
    private fun statusAccepted(callback: (StatusChallengeButton) -> Unit) {
        changeStateButton(
            type = TypeButtonChallenge.TypeSelected,
            label = resources.getString(R.string.explore_accepted)
        )
        // The state is then reported at once through callback rather than on a tap.
        findViewById<ImageButton>(R.id.btnChild)?.setOnClickListener(null)
        callback.invoke(StatusChallengeButton.StatusAccepted)
    }

    private fun statusClaimReward(callback: (StatusChallengeButton) -> Unit) {
        changeStateButton(
            type = TypeButtonChallenge.TypeUnselected,
            label = resources.getString(R.string.lb_claim_your_reward)
        )
        setOnClickListener { callback.invoke(StatusChallengeButton.StatusClaimReward) }
    }

    private fun statusClaimed(callback: (StatusChallengeButton) -> Unit) {
        changeStateButton(
            type = TypeButtonChallenge.TypeSelected,
            label = resources.getString(R.string.lb_claimed_rewards)
        )
        setOnClickListener { callback.invoke(StatusChallengeButton.StatusClaimed) }
    }

    private fun statusComingSoon() {
        changeStateButton(
            type = TypeButtonChallenge.TypeExpired,
            label = resources.getString(R.string.lb_custom_info_event_share_state_comming_soon)
        )
        // Both the view is disabled and the btnChild listener is cleared. None of the shown code
        // sets isEnabled back to true.
        isEnabled = false
        findViewById<ImageButton>(R.id.btnChild)?.setOnClickListener(null)
    }

    private fun statusClose() {
        changeStateButton(
            type = TypeButtonChallenge.TypeExpired,
            label = resources.getString(R.string.explore_closed)
        )
        isEnabled = false
        findViewById<ImageButton>(R.id.btnChild)?.setOnClickListener(null)
    }

    private fun statusLoser(callback: (StatusChallengeButton) -> Unit) {
        changeStateButton(
            type = TypeButtonChallenge.TypeExpired,
            label = resources.getString(R.string.lb_challenge_you_close)
        )
        callback.invoke(StatusChallengeButton.StatusCloser)
    }

    private fun statusFinish(callback: (StatusChallengeButton) -> Unit) {
        changeStateButton(
            type = TypeButtonChallenge.TypeExpired,
            label = resources.getString(R.string.lb_mission_finished)
        )
        // Unlike the other states, this also replaces the background of the whole view, not only
        // btnChild's. The callback then fires at once.
        background =
            ContextCompat.getDrawable(context, R.drawable.background_button_child_corner_closed)
        callback.invoke(StatusChallengeButton.StatusFinish)
    }

    override fun hideAllViews() {

    }

}
