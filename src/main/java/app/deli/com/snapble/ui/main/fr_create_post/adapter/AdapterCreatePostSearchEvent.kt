/*
 * Adapter that lists search results as EventData rows. It owns its list and supports two ways to
 * change it: appending further result pages, or replacing the whole set. A tap on a row is
 * reported to onClick as an event-selection action carrying that row's EventData.
 */
package app.deli.com.snapble.ui.main.fr_create_post.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.fr_create_post.view_holder.ItemHolderCreatePostEvent

class AdapterCreatePostSearchEvent(
    private val listEvent: MutableList<EventData> = mutableListOf(),
    val onClick: (View, CallBackData, ActionClick) -> Unit,
) : CoreAdapter() {
    /**
     * The insert range is computed after appending. With 10 existing rows and 5 new ones, rows 10
     * to 14 are announced.
     */
    fun updateAdapter(list: List<EventData>) {
        listEvent.addAll(list)
        notifyItemRangeInserted(listEvent.size - list.size, list.size)
    }

    /**
     * Previous results are dropped and every row is redrawn.
     */
    fun refreshAdapter(list: List<EventData>) {
        listEvent.clear()
        listEvent.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listEvent.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return ItemHolderCreatePostEvent(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_layout_search_event, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = holder as ItemHolderCreatePostEvent
        item.onBindData(listEvent[position])
        // The listener is set again on each bind, so a recycled view reports the event at the
        // position it was last bound to.
        item.itemView.setOnClickListener {
            onClick.invoke(
                it, CallBackData(data = listEvent[position]),
                ActionClick.ACTION_CREATE_POST_EVENT_SELECT
            )

        }
    }
}
