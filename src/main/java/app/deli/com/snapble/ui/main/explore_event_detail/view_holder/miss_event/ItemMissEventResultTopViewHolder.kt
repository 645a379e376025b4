/*
 * Binds one entry in the miss-event results list, showing its image, name, address, a grouped vote
 * count and a rank badge. Tapping the row or its info button sends the same
 * ACTION_VIEW_MISS_INFO_RESULT callback, which carries the entry and its position. updateRankView
 * compares the entry's rank with the Gold, Silver and Bronze StateRank values and sets a matching
 * crown, image border and title. For any other rank it clears all three. Because holders are
 * reused, each bind resets every view it touches.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder.miss_event

import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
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

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ItemMissEventResultTopViewHolder(v: View, val onClick: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter.CoreViewHolder(v) {

    /**
     * post is passed unchanged into the callback so the caller can tell which row was tapped.
     */
    fun bindMissTopResult(miss: MissEventObj, post: Int) {
        itemView.apply {
            setOnClickListener {
                onClick.invoke(this, CallBackData(data = miss, position = post), ActionClick.ACTION_VIEW_MISS_INFO_RESULT)
            }
            findViewById<AppCompatImageButton>(R.id.imbMissResultInfo).setOnClickListener {
                onClick.invoke(this, CallBackData(data = miss, position = post), ActionClick.ACTION_VIEW_MISS_INFO_RESULT)
            }

            updateRankView(miss)

            findViewById<RoundedImageView>(R.id.imgMissResultContent)?.loadImage(miss.showImg) {}
            findViewById<AppCompatTextView>(R.id.tvMissResultName)?.text = miss.missName
            findViewById<AppCompatTextView>(R.id.tvMissResultAddress)?.text = miss.missAddress

            // The grouping pattern uses US symbols, so 1234567 votes always print as "1,234,567"
            // whatever the device locale. The label template around it is still formatted with the
            // default locale. A new formatter is created on each bind.
            val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
            formatter.applyPattern("#,###")
            findViewById<AppCompatTextView>(R.id.tvMissResultVoteNum)?.text = String.format(Locale.getDefault(), context.resources.getString(R.string.lb_miss_voted), formatter.format(miss.missVoted.toLong()))
        }
    }

    private fun updateRankView(miss: MissEventObj) {
        itemView.apply {
            // The crown is shown first for every entry so a reused holder that the unranked branch
            // hid becomes visible again. The else branch hides it once more.
            findViewById<AppCompatImageView>(R.id.imgMissResultCrown)?.toVisible()

            // rank is compared with each StateRank's state value, not with the enum itself. For
            // example, a rank equal to StateRank.Silver.state picks the silver crown, silver
            // stroke frame and silver title.
            when (miss.rank) {
                StateRank.Gold.state -> {
                    findViewById<AppCompatImageView>(R.id.imgMissResultCrown)?.setBackgroundResource(R.drawable.ic_miss_crown_gold_large)
                    findViewById<RoundedImageView>(R.id.imgMissResultContent)?.background = ContextCompat.getDrawable(context, R.drawable.bg_round_stroke_gold)
                    findViewById<AppCompatTextView>(R.id.tvMissResultTitle).text = context.getString(R.string.lb_miss_crown_gold_title)
                }
                StateRank.Silver.state -> {
                    findViewById<AppCompatImageView>(R.id.imgMissResultCrown)?.setBackgroundResource(R.drawable.ic_miss_crown_silver_large)
                    findViewById<RoundedImageView>(R.id.imgMissResultContent)?.background = ContextCompat.getDrawable(context, R.drawable.bg_round_stroke_silver)
                    findViewById<AppCompatTextView>(R.id.tvMissResultTitle).text = context.getString(R.string.lb_miss_crown_silver_title)
                }
                StateRank.Bronze.state -> {
                    findViewById<AppCompatImageView>(R.id.imgMissResultCrown)?.setBackgroundResource(R.drawable.ic_miss_crown_copper_large)
                    findViewById<RoundedImageView>(R.id.imgMissResultContent)?.background = ContextCompat.getDrawable(context, R.drawable.bg_round_stroke_bronze)
                    findViewById<AppCompatTextView>(R.id.tvMissResultTitle).text = context.getString(R.string.lb_miss_crown_copper_title)
                }
                else -> {
                    // Unranked entries hide the crown and remove its background drawable, the image frame and the title.
                    findViewById<AppCompatImageView>(R.id.imgMissResultCrown)?.toGone()
                    // The crown resource, frame and title are cleared because a holder last bound
                    // to a ranked entry would otherwise keep its gold, silver or bronze look.
                    findViewById<AppCompatImageView>(R.id.imgMissResultCrown)?.setBackgroundResource(0)
                    findViewById<RoundedImageView>(R.id.imgMissResultContent)?.background = null
                    findViewById<AppCompatTextView>(R.id.tvMissResultTitle)?.text = ""
                }
            }
        }
    }

}
