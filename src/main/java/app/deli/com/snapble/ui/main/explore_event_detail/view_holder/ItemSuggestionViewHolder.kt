/*
 * Shows the suggestions panel of an event detail list as a two-column grid of suggested events.
 * The grid's layout manager and spacing are set once when the holder is built. Each bind then
 * supplies a fresh `ListSuggestionAdapter` over the converted list. It also shows or hides the
 * heading and grid depending on whether any suggestions came back.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventSuggestionData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.ListSuggestionAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListSuggestionContainerData
import app.deli.com.snapble.util.GridSpacingItemDecoration
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log

class ItemSuggestionViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    /**
     * Replaced on every bind; only the latest adapter is kept.
     */
    private var adapterSuggestion: ListSuggestionAdapter? = null

    init {
        Log.d("ItemSuggestionViewHolder", "bindSuggestionData")
        itemView.let { v ->

            v.findViewById<RecyclerView>(R.id.rvSuggestions)?.apply {
                setRecycledViewPool(recycledViewPool)
                layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                // Done once here because each addItemDecoration call adds another decoration, so
                // adding it on every bind would stack the spacing. The spacing is the
                // default_padding dimension truncated to whole pixels.
                addItemDecoration(GridSpacingItemDecoration(2, v.resources.getDimension(R.dimen.default_padding).toInt(), true))
            }

        }
    }

    override fun bindSuggestionData(
        list: List<EventSuggestionData>,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.let { v ->
            v.findViewById<AppCompatTextView>(R.id.tvSuggestions)?.text = v.resources.getString(R.string.lb_title1_panel_suggestions)
            adapterSuggestion = ListSuggestionAdapter(convertDataToUI(list), listener)
            // The adapter is attached even for an empty list, and the views are only hidden
            // afterwards.
            v.findViewById<RecyclerView>(R.id.rvSuggestions)?.adapter = adapterSuggestion

            if (list.isEmpty()) {
                v.findViewById<AppCompatTextView>(R.id.tvSuggestions)?.toGone()
                v.findViewById<RecyclerView>(R.id.rvSuggestions)?.toGone()
            } else {
                v.findViewById<AppCompatTextView>(R.id.tvSuggestions)?.toVisible()
                v.findViewById<RecyclerView>(R.id.rvSuggestions)?.toVisible()
            }
        }
    }

    private fun convertDataToUI(list: List<EventSuggestionData>): MutableList<ItemListSuggestionContainerData> {
        val result = mutableListOf<ItemListSuggestionContainerData>()
        result.addAll(list.map { d -> ItemListSuggestionContainerData.ItemSuggestion(d) })
        return result
    }

}
