/*
 * Binds the "about" section of a deal detail screen from a DealData: validity time and HTML guide
 * text, contact rows for phone, mail and web, a horizontal category list, and a two-column grid of
 * suggested deals. Each tap is forwarded to the caller's onClick callback as a CallBackData plus
 * an ActionClick. bindView sets up the suggestion grid with an empty adapter, and updateSuggestion
 * later fills it. Either call may run first, because each one only creates the adapter when none
 * is set yet.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

import android.text.Html
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.DealData
import app.deli.com.snapble.data.network.response.deal.DealSuggestion
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_deal_detail.adapter.AdapterFrgDealCategory
import app.deli.com.snapble.ui.main.frg_deal_detail.adapter.AdapterFrgDealSuggestion
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no state of its own; every view is looked up from itemView on each bind.
 */
class ItemHolderFrgDealAbout(view: View) : CoreAdapter.CoreViewHolder(view) {

    /**
     * Anything that is not a DealData skips the guide, contact and category parts, but the
     * suggestion grid is still set up.
     */
    fun bindView(data: Any?, onClick: (View, CallBackData, ActionClick) -> Unit) {
        itemView.run {
            val dealData = data as? DealData
            dealData?.let {
                updateGuideline(it)
                updateContact(dealData, onClick)
                // A null or empty category list hides the whole category block instead of showing
                // an empty row.
                if (it.category.isNullOrEmpty()) {
                    findViewById<View>(R.id.vFrgDealCategory)?.toGone()
                } else {
                    findViewById<RecyclerView>(R.id.rcvFrgDealDCategory)?.let { recycler ->
                        recycler.setRecycledViewPool(recycler.recycledViewPool)
                        // A new horizontal, non-reversed adapter is built on every bind, so a
                        // rebind replaces the previous category list.
                        val layoutManager = LinearLayoutManager(recycler.context, RecyclerView.HORIZONTAL, false)
                        recycler.layoutManager = layoutManager
                        val adapter = AdapterFrgDealCategory(it.category ?: arrayListOf(), onClick)
                        recycler.adapter = adapter
                    }
                }
            }
            // Only an unset adapter is replaced, so suggestions already passed in through
            // updateSuggestion survive a later rebind.
            if (findViewById<RecyclerView>(R.id.rcvFrgDealDSuggestion).adapter == null) {
                //init empty suggestion
                findViewById<RecyclerView>(R.id.rcvFrgDealDSuggestion)?.let { recycler ->
                    recycler.setRecycledViewPool(recycler.recycledViewPool)
                    // Two columns: for example, 5 suggestions fill 3 rows, with one cell in the
                    // last row.
                    val layoutManager = GridLayoutManager(recycler.context, 2, RecyclerView.VERTICAL, false)
                    recycler.layoutManager = layoutManager
                    val adapter = AdapterFrgDealSuggestion(arrayListOf(), onClick)
                    recycler.adapter = adapter
                }
            }
        }
    }

    /**
     * All three fields empty hides the whole contact block. Otherwise only the non-empty rows are
     * made visible and wired; rows for empty fields are not touched here.
     */
    private fun updateContact(data: DealData, onClick: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            if (data.phone.isNullOrEmpty() && data.email.isNullOrEmpty() && data.web.isNullOrEmpty()) {
                findViewById<View>(R.id.vFrgDealContact)?.toGone()
            } else {
                if (data.phone.isNullOrEmpty().not()) {
                    findViewById<AppCompatImageView>(R.id.imFrgDealDOwnerPhone)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerPhone)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerPhone)?.text = data.phone
                    // The tapped text view and the raw phone string go to the callback, which
                    // decides how to place the call.
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerPhone).setOnClickListener {
                        onClick(findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerPhone), CallBackData(data.phone), ActionClick.ACTION_CALL_PHONE)
                    }
                }
                if (data.email.isNullOrEmpty().not()) {
                    findViewById<AppCompatImageView>(R.id.imFrgDealDOwnerMail)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerMail)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerMail)?.text = data.email
                    // Same pattern as the phone row, tagged ACTION_SEND_EMAIL.
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerMail)?.setOnClickListener {
                        onClick(findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerMail), CallBackData(data.email), ActionClick.ACTION_SEND_EMAIL)
                    }
                }
                if (data.web.isNullOrEmpty().not()) {
                    findViewById<AppCompatImageView>(R.id.imFrgDealDOwnerWeb)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerWeb)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerWeb)?.text = data.web
                    // Same pattern again, tagged ACTION_OPEN_WEB.
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerWeb)?.setOnClickListener {
                        onClick(findViewById<AppCompatTextView>(R.id.tvFrgDealDOwnerWeb), CallBackData(data.web), ActionClick.ACTION_OPEN_WEB)
                    }
                }
            }
        }
    }

    private fun updateGuideline(data: DealData) {
        itemView.run {
            // A dateToUse of 0 means the deal has no time limit, so the no-limit label is shown
            // instead of a date.
            if (data.dateToUse == 0L) {
                findViewById<AppCompatTextView>(R.id.tvFrgDealDDealTimeValue)?.text = context.getString(R.string.lb_no_limit)
            } else {
                // Formats the value as milliseconds since the epoch, in the device's default time
                // zone, as hours:minutes followed by day/month/four-digit year.
                val formatter = SimpleDateFormat("HH:mm - dd/MM/yyyy", Locale.getDefault())
                val date = Date(data.dateToUse)
                findViewById<AppCompatTextView>(R.id.tvFrgDealDDealTimeValue)?.text = formatter.format(date)
            }
            // The condition text is parsed as HTML with legacy mode, so markup such as paragraphs
            // and bold renders as styled text.
            findViewById<AppCompatTextView>(R.id.tvFrgDealDGuideValue)?.text = Html.fromHtml(data.condition, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Called when suggestion data arrives separately from the main deal bind.
     */
    fun updateSuggestion(suggest: List<DealSuggestion>, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.run {
            // The cast assumes any adapter already on this grid is the AdapterFrgDealSuggestion
            // set in bindView or below.
            if (findViewById<RecyclerView>(R.id.rcvFrgDealDSuggestion).adapter != null) {
                (findViewById<RecyclerView>(R.id.rcvFrgDealDSuggestion).adapter as AdapterFrgDealSuggestion).updateList(suggest)
            } else {
                // No adapter yet: this creates the same two-column grid that bindView would,
                // already holding the given list.
                findViewById<RecyclerView>(R.id.rcvFrgDealDSuggestion)?.let { recycler ->
                    val layoutManager = GridLayoutManager(recycler.context, 2, RecyclerView.VERTICAL, false)
                    recycler.layoutManager = layoutManager
                    val adapter = AdapterFrgDealSuggestion(suggest, onClickItemWithCallback)
                    recycler.adapter = adapter
                }
            }
        }
    }

}
