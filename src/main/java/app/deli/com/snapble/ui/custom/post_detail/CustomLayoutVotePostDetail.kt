/*
 * Renders a post's vote card from a PersonalHomeData: event avatar, formatted vote count, event
 * title, rank badge, and a vote button whose look follows data.isVote. bindingData fills the views
 * and wires the clicks. A vote click may flip isVote in place and redraw the button through
 * updateStateVotedButton before handing the state to the listener, so the caller receives the
 * already toggled value.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.constants.AppConstants

class CustomLayoutVotePostDetail(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    init {
        inflate(context, R.layout.layout_vote_for_post_detail, this)
    }

    override fun hideAllViews() {
    }

    /**
     * Picks the button style from isVote alone: 0 gives the vote label over bg_btn_vote, and any
     * other value gives the voted label with cl37 text on a cl2 color background. Views are looked
     * up on the receiver, while strings and colors come from the view argument.
     */
    private fun CustomLayoutVotePostDetail.updateStateVotedButton(
        data: PersonalHomeData,
        view: CustomLayoutVotePostDetail
    ) {
        if (data.isVote == 0) {
            findViewById<AppCompatTextView>(R.id.btnVote)?.apply {
                text = view.resources.getString(R.string.lb_vote)
                setBackgroundResource(R.drawable.bg_btn_vote)
                setTextColor(ContextCompat.getColor(view.context, R.color.cl2))
            }
        } else {
            findViewById<AppCompatTextView>(R.id.btnVote)?.apply {
                text = view.resources.getString(R.string.lb_layout_vote_for_post_btn_you_voted)
                setTextColor(ContextCompat.getColor(view.context, R.color.cl37))
                setBackgroundColor(ContextCompat.getColor(view.context, R.color.cl2))
            }
        }
    }


    fun bindingData(data: PersonalHomeData, listener: ((View, CallBackData, ActionClick) -> Unit)) {
        // Avatar, vote count and title are set only when the post carries an event; otherwise
        // these views keep whatever they showed before.
        data.event?.let { event ->
            findViewById<CustomShimmerImage>(R.id.imvAvatarEventVote)?.loadAvatarThumb(
                event.getRawStringImage(
                    event.image ?: ""
                )
            )
            findViewById<AppCompatTextView>(R.id.tvNumberVote)?.apply {
                text =
                    " ${CustomNumberFormat.formatLongNumber(data.numVoted)} ${resources.getString(R.string.lb_voted)} "
            }
            findViewById<AppCompatTextView>(R.id.tvContentVote)?.text = event.title
        }
        updateStateVotedButton(data, this)

        // Ranks above 10 show just the number, so 15 gives "15"; ranks up to 10 get the top label
        // first, so 3 gives the label followed by " 3".
        if (data.ranking > 10) {
            findViewById<AppCompatTextView>(R.id.ivTopVote)?.text = data.ranking.toString()
        } else {
            findViewById<AppCompatTextView>(R.id.ivTopVote)?.apply {
                text = "${resources.getString(R.string.lb_layout_vote_for_post_top)} ${data.ranking}"
            }
        }

        findViewById<AppCompatTextView>(R.id.btnVote)?.let { btn ->
            btn.setOnClickListener {
                // The toggle needs a logged-in user with a verified phone; it maps 0 to 1 and any
                // non-zero value, such as 2, to 0. The listener below fires either way, so when
                // those checks fail it receives the unchanged isVote.
                if (MainActivity.isValidLoginUser()) {
                    if (AppConstants.currentUserIsVerifyPhone == 1) {
                        data.isVote = when {
                            data.isVote != 0 -> 0
                            else -> 1
                        }
                        updateStateVotedButton(data, this)
                    }
                }
                listener.invoke(
                    it, CallBackData(data.isVote.toString(), value2 = data.uuid),
                    ActionClick.REQUEST_LIKE_POST
                )
            }
        }

        // Sends the event's uuid, which is null when the post has no event.
        findViewById<AppCompatTextView>(R.id.tvTitleVote)?.setOnClickListener {
            listener.invoke(
                findViewById<AppCompatTextView>(R.id.tvTitleVote) as View,
                CallBackData(data.event?.uuid),
                ActionClick.CHAT_REQUEST_OPEN_DETAIL_EVENT
            )
        }
    }
}
