/*
 * Lists a user's events in rows that share one layout. Each ChildExploreEventData is bound to a
 * HolderFrgOthProEventsItem together with the shared click callback. refreshData replaces the
 * contents of the adapter's list, and updateList extends it.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProEventsItem

class AdapterOthProBottomEvents(val events: MutableList<ChildExploreEventData>,
                                val onClick: (View: View, CallBackData: CallBackData, ActionClick: ActionClick) -> Unit) : CoreAdapter() {

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.CoreViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_holder_frg_other_profile_content_events_sub, parent, false)

        return HolderFrgOthProEventsItem(view)
    }

    /**
     * The cast cannot fail while onCreateViewHolder returns only this holder type. A second view
     * type would need a type check here.
     */
    override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
        (holder as HolderFrgOthProEventsItem).onBindEventItem(events[position], onClick)
    }

    /**
     * Clears and then refills the same list, so the public events field keeps its identity for any
     * code that holds it.
     */
    fun refreshData(list: MutableList<ChildExploreEventData>) {
        this.events.clear()
        this.events.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends the next page but notifies a full data-set change, so every visible row is rebound
     * rather than only the new ones.
     */
    fun updateList(list: MutableList<ChildExploreEventData>) {
        this.events.addAll(list)
        notifyDataSetChanged()
    }
}
