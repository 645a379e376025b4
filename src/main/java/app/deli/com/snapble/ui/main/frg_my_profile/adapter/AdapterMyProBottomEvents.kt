/*
 * Lists the profile's events, binding each ChildExploreEventData in events to a
 * HolderFrgMyProEventsItem with the shared onClick callback. Every row uses the same layout, so
 * viewType is ignored.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProEventsItem

class AdapterMyProBottomEvents(val events: MutableList<ChildExploreEventData>,
                               val onClick: (View, CallBackData, ActionClick) -> Unit): CoreAdapter(){
    override fun getItemCount(): Int {return events.size}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {

        return HolderFrgMyProEventsItem(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_holder_frg_my_profile_content_events_sub, parent, false))

    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {

        (holder as HolderFrgMyProEventsItem).onBindEventItem(events[position], onClick)
    }

    /**
     * Clears before adding, so an empty list leaves no rows. notifyDataSetChanged then rebinds
     * every visible row.
     */
    fun refreshData(list: List<ChildExploreEventData>){
        events.clear()
        events.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Adds the new events after the existing ones. Duplicates are kept as given, and the whole
     * list is redrawn.
     */
    fun updateList(list: List<ChildExploreEventData>){
        events.addAll(list)
        notifyDataSetChanged()
    }
}
