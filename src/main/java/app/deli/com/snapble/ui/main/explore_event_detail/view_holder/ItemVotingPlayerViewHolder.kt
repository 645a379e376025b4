/*
 * Binds one player row of a voting list and restyles it by state. bindVotingPlayerData fills in
 * the name, club and avatar, picks a colour state from the selection and vote flags, and wires
 * taps to the shared listener with an ActionClick. changeStateChoosePlayer turns that state's Int
 * code from StateColorPlayer into a full set of visibility, clickability, drawable and colour
 * changes. Order matters here. The selection styling runs first, and a vote then overrides both
 * the colour and the click handlers, so the last branch reached decides what the row shows and
 * does.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.VotingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.StateGoldenBall
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import de.hdodenhof.circleimageview.CircleImageView

class ItemVotingPlayerViewHolder(view: View) : BaseEventContainerViewHolder(view) {


    /**
     * isSelected picks either green voting mode or blue info mode. hasVoted with a matching
     * typeClick then recolours the row to gold, silver or bronze. position and typeClick are
     * passed back in CallBackData so the listener knows which row the tap came from and with which
     * typeClick.
     */
    override fun bindVotingPlayerData(data: VotingData, isSelected: Boolean, typeClick: Int, hasVoted: Boolean, position: Int, listener: (View, CallBackData, ActionClick) -> Unit) {
        data.let {
            itemView.findViewById<AppCompatTextView>(R.id.tvPlayerName)?.text = it.name
            // A player with no groupSelected sets a null club text, which a TextView shows as
            // empty.
            itemView.findViewById<AppCompatTextView>(R.id.tvClub)?.text = it.groupSelected?.name
            itemView.findViewById<CircleImageView>(R.id.imgFootballPlayer)?.loadAvatarThumb(it.image?.imageUrl)
            if (isSelected) {
                // Green styling hides the info button and leaves the card tappable, so the card
                // itself becomes the vote control. It sends typeClick and position but not the
                // player data.
                changeStateChoosePlayer(StateColorPlayer.Green.color)
                itemView.findViewById<ConstraintLayout>(R.id.clFootBallPlayer)?.setOnClickListener {
                    listener(itemView, CallBackData(
                            type = typeClick,
                            position = position
                    ), ActionClick.ACTION_VOTING_PLAYER)
                }
            } else {
                changeStateChoosePlayer(StateColorPlayer.Blue.color)
                // Android's setOnClickListener also marks the card clickable, so this info tap
                // fires even though the Blue styling just cleared isClickable.
                itemView.findViewById<ConstraintLayout>(R.id.clFootBallPlayer)?.setOnClickListener {
                    listener(itemView, CallBackData(
                            data = data,
                            position = position
                    ), ActionClick.ACTION_SEE_INFO_PLAYER)
                }
                // This is checked right after the Blue styling has made the info button visible,
                // so in this branch the button normally gets the same info action as the card.
                if (itemView.findViewById<ImageButton>(R.id.icSeeInfo)?.visibility == View.VISIBLE) {
                    itemView.findViewById<ImageButton>(R.id.icSeeInfo)?.setOnClickListener {
                        listener(itemView, CallBackData(
                                data = data,
                                position = position
                        ), ActionClick.ACTION_SEE_INFO_PLAYER)
                    }
                }
            }
            // A vote overrides the colour chosen above. For example, with isSelected true and
            // typeClick equal to StateGoldenBall.Silver.state, the row is first styled green and
            // then silver. A typeClick matching none of the three leaves the green or blue look in
            // place.
            if (hasVoted) {
                if (typeClick == StateGoldenBall.Gold.state) {
                    changeStateChoosePlayer(StateColorPlayer.Gold.color)
                } else if (typeClick == StateGoldenBall.Silver.state) {
                    changeStateChoosePlayer(StateColorPlayer.Silver.color)
                } else if (typeClick == StateGoldenBall.Bronze.state) {
                    changeStateChoosePlayer(StateColorPlayer.Bronze.color)
                }
                // Both listeners are rebound after a vote, replacing the vote action set in the
                // selected branch, so a voted row only opens player info.
                itemView.findViewById<ImageButton>(R.id.icSeeInfo)?.setOnClickListener {
                    listener(itemView, CallBackData(
                            data = data,
                            position = position
                    ), ActionClick.ACTION_SEE_INFO_PLAYER)
                }
                itemView.findViewById<ConstraintLayout>(R.id.clFootBallPlayer)?.setOnClickListener {
                    listener(itemView, CallBackData(
                            data = data,
                            position = position
                    ), ActionClick.ACTION_SEE_INFO_PLAYER)
                }
            }
        }
    }

    /**
     * Each branch restyles the same views: leaf visibility, info button, card clickability, ball
     * drawable, border, and the club and name colours. As a result, a recycled row keeps none of
     * its previous look. A code that matches no StateColorPlayer object changes nothing.
     */
    private fun changeStateChoosePlayer(stateColor: Int) {
        if (stateColor == StateColorPlayer.Blue.color) {
            itemView.findViewById<ImageView>(R.id.imgLeaf)?.toInvisible()
            itemView.findViewById<ImageButton>(R.id.icSeeInfo)?.toVisible()
            itemView.findViewById<ConstraintLayout>(R.id.clFootBallPlayer).isClickable = false
            itemView.findViewById<ImageView>(R.id.imgBall)?.setImageResource(R.drawable.bg_blue_football)
            itemView.findViewById<ConstraintLayout>(R.id.clPlayer)?.setBackgroundResource(R.drawable.bg_round_stroke_blue)
            itemView.findViewById<AppCompatTextView>(R.id.tvClub)?.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.cl42)
            )
            // The name gets the state colour as its background, while the club gets it as its text
            // colour.
            itemView.findViewById<AppCompatTextView>(R.id.tvPlayerName)?.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.cl42)
            )
        } else if (stateColor == StateColorPlayer.Green.color) {
            itemView.findViewById<ImageView>(R.id.imgLeaf)?.toInvisible()
            itemView.findViewById<ImageButton>(R.id.icSeeInfo)?.toGone()
            // Green is the only state that sets the card clickable here. The others clear it
            // before any listener is attached.
            itemView.findViewById<ConstraintLayout>(R.id.clFootBallPlayer).isClickable = true
            itemView.findViewById<ImageView>(R.id.imgBall)?.setImageResource(R.drawable.bg_green_football)
            itemView.findViewById<ConstraintLayout>(R.id.clPlayer)?.setBackgroundResource(R.drawable.bg_round_stroke_green)
            itemView.findViewById<AppCompatTextView>(R.id.tvClub)?.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.cl54)
            )
            itemView.findViewById<AppCompatTextView>(R.id.tvPlayerName)?.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.cl54)
            )
        } else if (stateColor == StateColorPlayer.Gold.color) {
            itemView.findViewById<ImageView>(R.id.imgLeaf)?.toVisible()
            itemView.findViewById<ImageButton>(R.id.icSeeInfo)?.toVisible()
            itemView.findViewById<ConstraintLayout>(R.id.clFootBallPlayer).isClickable = false
            itemView.findViewById<ImageView>(R.id.imgLeaf)?.setImageResource(R.drawable.ic_yellow_leaf)
            itemView.findViewById<ImageView>(R.id.imgBall)?.setImageResource(R.drawable.bg_yellow_football)
            itemView.findViewById<ConstraintLayout>(R.id.clPlayer)?.setBackgroundResource(R.drawable.bg_round_stroke_gold)
            itemView.findViewById<AppCompatTextView>(R.id.tvClub)?.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.cl_gold)
            )
            itemView.findViewById<AppCompatTextView>(R.id.tvPlayerName)?.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.cl_gold)
            )
        } else if (stateColor == StateColorPlayer.Silver.color) {
            itemView.findViewById<ImageView>(R.id.imgLeaf)?.toVisible()
            itemView.findViewById<ImageButton>(R.id.icSeeInfo)?.toVisible()
            itemView.findViewById<ConstraintLayout>(R.id.clFootBallPlayer).isClickable = false
            itemView.findViewById<ImageView>(R.id.imgLeaf)?.setImageResource(R.drawable.ic_silver_leaf)
            itemView.findViewById<ImageView>(R.id.imgBall)?.setImageResource(R.drawable.bg_silver_football)
            itemView.findViewById<ConstraintLayout>(R.id.clPlayer)?.setBackgroundResource(R.drawable.bg_round_stroke_silver)
            itemView.findViewById<AppCompatTextView>(R.id.tvClub)?.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.cl43)
            )
            itemView.findViewById<AppCompatTextView>(R.id.tvPlayerName)?.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.cl43)
            )
        } else if (stateColor == StateColorPlayer.Bronze.color) {
            // Bronze, like Blue and Green, hides the leaf. Only Gold and Silver show it, each with
            // its own leaf image.
            itemView.findViewById<ImageView>(R.id.imgLeaf)?.toInvisible()
            itemView.findViewById<ImageButton>(R.id.icSeeInfo)?.toVisible()
            itemView.findViewById<ConstraintLayout>(R.id.clFootBallPlayer).isClickable = false
            itemView.findViewById<ImageView>(R.id.imgBall)?.setImageResource(R.drawable.bg_bronze_football)
            itemView.findViewById<ConstraintLayout>(R.id.clPlayer)?.setBackgroundResource(R.drawable.bg_round_stroke_bronze)
            itemView.findViewById<AppCompatTextView>(R.id.tvClub)?.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.cl_bronze)
            )
            itemView.findViewById<AppCompatTextView>(R.id.tvPlayerName)?.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.cl_bronze)
            )
        }
    }
}
