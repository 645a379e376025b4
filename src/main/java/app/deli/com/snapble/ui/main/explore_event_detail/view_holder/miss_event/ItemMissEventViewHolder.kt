/*
 * Binds one miss entry card and forwards taps to the owner through the onClick callback, together
 * with the item and its position. The item's isSelecting flag switches the card between two
 * behaviours. In selecting mode, a tap asks to select the item, the info button is hidden, and an
 * unranked item gets a green border. Otherwise a tap asks to view the item's info and the info
 * button is shown. The rank decides the crown icon and the border: gold, silver and bronze each
 * have their own pair, and every branch sets both views so a recycled card does not keep stale
 * styling.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder.miss_event

import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.StateRank
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.makeramen.roundedimageview.RoundedImageView

class ItemMissEventViewHolder(
    v: View,
    val onClick: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter.CoreViewHolder(v) {

        /**
         * post is the position returned in CallBackData, so the receiver can update that row; the
         * listener reads the miss passed to this bind.
         */
        fun bindMissVoting(miss: MissEventObj, post: Int) {
            itemView.setOnClickListener {
                // While selecting, only items still at the Default rank emit ACTION_SELECT_MISS; a
                // tap on an item that already has a rank does nothing. Outside selecting mode,
                // every tap emits ACTION_VIEW_MISS_INFO.
                if (miss.isSelecting) {
                    if (miss.rank == StateRank.Default.state) {
                        onClick.invoke(
                            itemView,
                            CallBackData(data = miss, position = post),
                            ActionClick.ACTION_SELECT_MISS
                        )
                    }
                } else onClick.invoke(
                    itemView,
                    CallBackData(data = miss, position = post),
                    ActionClick.ACTION_VIEW_MISS_INFO
                )
            }
            // The info button is shown only when not selecting, which matches the tap routing
            // above.
            if (!miss.isSelecting) itemView.findViewById<AppCompatImageButton>(R.id.imbMissInfo)?.toVisible()
            else itemView.findViewById<AppCompatImageButton>(R.id.imbMissInfo)?.toGone()

            updateRankView(miss)

            // The completion callback is empty, so nothing happens once the image finishes
            // loading.
            itemView.findViewById<RoundedImageView>(R.id.imgMissContent)
                ?.loadImage(miss.showImg) {}

            itemView.findViewById<AppCompatTextView>(R.id.tvMissName)?.text = miss.missName
            itemView.findViewById<AppCompatTextView>(R.id.tvMissAddress)?.text = miss.missAddress
        }

        /**
         * Picks the crown drawable and border background from miss.rank. Every branch sets both,
         * so the view does not keep another rank's look after rebinding. Any rank other than the
         * three medals goes to the else branch.
         */
        private fun updateRankView(miss: MissEventObj) {
            when (miss.rank) {
                StateRank.Gold.state -> {
                    itemView.findViewById<AppCompatImageView>(R.id.imgMissCrown)?.toVisible()
                    itemView.findViewById<AppCompatImageView>(R.id.imgMissCrown)
                        ?.setBackgroundResource(R.drawable.ic_miss_crown_gold_large)

                    itemView.findViewById<LinearLayoutCompat>(R.id.cardMissImg)?.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_round_stroke_gold)
                }
                StateRank.Silver.state -> {
                    itemView.findViewById<AppCompatImageView>(R.id.imgMissCrown)?.toVisible()
                    itemView.findViewById<AppCompatImageView>(R.id.imgMissCrown)
                        ?.setBackgroundResource(R.drawable.ic_miss_crown_silver_large)

                    itemView.findViewById<LinearLayoutCompat>(R.id.cardMissImg)?.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_round_stroke_silver)
                }
                StateRank.Bronze.state -> {
                    itemView.findViewById<AppCompatImageView>(R.id.imgMissCrown)?.toVisible()
                    itemView.findViewById<AppCompatImageView>(R.id.imgMissCrown)
                        ?.setBackgroundResource(R.drawable.ic_miss_crown_copper_large)

                    itemView.findViewById<LinearLayoutCompat>(R.id.cardMissImg)?.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.bg_round_stroke_bronze)
                }
                else -> {
                    // An unranked card in selecting mode has no crown and a green border, which
                    // marks it as a selectable candidate.
                    if (miss.isSelecting) {
                        itemView.findViewById<AppCompatImageView>(R.id.imgMissCrown)?.toGone()

                        itemView.findViewById<LinearLayoutCompat>(R.id.cardMissImg)?.background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_round_stroke_green)
                    } else {
                        itemView.findViewById<AppCompatImageView>(R.id.imgMissCrown)?.toGone()

                        // Resource id 0 removes the background, so an unranked card outside
                        // selecting mode loses any border left over from an earlier bind.
                        itemView.findViewById<LinearLayoutCompat>(R.id.cardMissImg)?.setBackgroundResource(0)
                    }
                }
            }
        }
    }
