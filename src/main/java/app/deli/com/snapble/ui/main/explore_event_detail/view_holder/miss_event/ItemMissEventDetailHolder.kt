/*
 * Fills one page of a miss-event detail view with the entry's name, address, formatted height,
 * measurements, birth and id, an optional description, and a vertical list of its images.
 * bindMissDetail writes the text fields first. It then calls handleCurrentPosition to pick which
 * back and forward arrows appear, and last attaches a fresh MissDetailImageAdapter built from the
 * entry's image URLs. Arrow taps go to the constructor's onClick with ACTION_VOTING_PRE or
 * ACTION_VOTING_NEXT, and the caller changes the page. Each image row is a MissDetailImageHolder
 * that loads one URL.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder.miss_event

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

import com.makeramen.roundedimageview.RoundedImageView

import java.util.Locale

class ItemMissEventDetailHolder(view: View, val onClick: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter.CoreViewHolder(view) {

    /**
     * postion is the page's zero-based index among size pages. Every call rebinds every field, so
     * a reused holder keeps nothing from its previous entry.
     */
    fun bindMissDetail(miss: MissEventObj, postion: Int, size: Int, onClick: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvMissDetailName)?.text = miss.missName
            findViewById<AppCompatTextView>(R.id.tvMissDetailAdd)?.text = miss.missAddress
            // The string resource is a format template, and the value is inserted using the
            // device's default locale.
            findViewById<AppCompatTextView>(R.id.tvMissDetailHeight)?.text = String.format(Locale.getDefault(), context.getString(R.string.lb_miss_height), miss.missHeight)
            findViewById<AppCompatTextView>(R.id.tvMissDetailMeas)?.text = String.format(Locale.getDefault(), context.getString(R.string.lb_miss_meas), miss.missMeasure)
            findViewById<AppCompatTextView>(R.id.tvMissDetailBorn)?.text = String.format(Locale.getDefault(), context.getString(R.string.lb_miss_born), miss.missBorn)
            findViewById<AppCompatTextView>(R.id.tvMissDetailId)?.text = String.format(Locale.getDefault(), context.getString(R.string.lb_miss_id), miss._id)
            // isBlank also treats whitespace-only text as empty. The else branch shows the view
            // again because a reused holder may have hidden it for an earlier entry.
            if (miss.missDescription.isBlank()) {
                findViewById<AppCompatTextView>(R.id.tvMissDetailContent)?.toGone()
            } else {
                findViewById<AppCompatTextView>(R.id.tvMissDetailContent)?.text = miss.missDescription
                findViewById<AppCompatTextView>(R.id.tvMissDetailContent).toVisible()
            }

            handleCurrentPosition(postion, size)

            findViewById<RecyclerView>(R.id.rcvMissAllImg)?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // A null image list becomes an empty one, so no rows are shown instead of failing.
                // A new adapter and layout manager are built on each bind.
                adapter = MissDetailImageAdapter(miss.allImage ?: arrayListOf())
                itemAnimator = null
            }
        }
    }

    /**
     * Example: with size 5, position 0 hides back and shows forward, and position 4 shows back and
     * hides forward. With size 1, both arrows hide. The listeners send this page's own position so
     * the caller can work out the neighbouring page.
     */
    private fun handleCurrentPosition(currentPos: Int, size: Int) {
        itemView.apply {
            if (currentPos == 0) {
                findViewById<CustomIconChat>(R.id.icBackMissEvent)?.toInvisible()
            } else {
                findViewById<CustomIconChat>(R.id.icBackMissEvent)?.toVisible()
                findViewById<CustomIconChat>(R.id.icBackMissEvent).setOnClickListener {
                    onClick.invoke(this, CallBackData(position = currentPos), ActionClick.ACTION_VOTING_PRE)
                }
            }

            if (currentPos == size - 1) {
                findViewById<CustomIconChat>(R.id.icForwardMissEvent)?.toInvisible()
            } else {
                findViewById<CustomIconChat>(R.id.icForwardMissEvent)?.toVisible()
                findViewById<CustomIconChat>(R.id.icForwardMissEvent).setOnClickListener {
                    onClick.invoke(this, CallBackData(position = currentPos), ActionClick.ACTION_VOTING_NEXT)
                }
            }
        }
    }


    /**
     * The adapter has a single view type, and every holder it creates is a MissDetailImageHolder,
     * so onBindViewHolder can cast without checking. The item count equals the number of URLs.
     */
    inner class MissDetailImageAdapter(val list: List<String>) : CoreAdapter() {

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
            (holder as MissDetailImageHolder).bind(list[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.CoreViewHolder {
            return MissDetailImageHolder(createViewFromDynamicLayoutId(R.layout.view_item_holder_miss_event_detail_image, parent))
        }
    }

    inner class MissDetailImageHolder(v: View) : CoreAdapter.CoreViewHolder(v) {

        fun bind(url: String) {
            itemView.apply {
                findViewById<RoundedImageView>(R.id.missDetailImg)?.loadImage(url) {}
            }
        }
    }
}
