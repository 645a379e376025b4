/*
 * Binds miss-event voting items into slides that all use one holder and one layout.
 * onCreateViewHolder ignores viewType and always builds ItemMissEventDetailHolder with the click
 * callback, which is why the casts in onBindViewHolder hold.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter.miss_event

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.miss_event.ItemMissEventDetailHolder

class SlideMissEventAdapter(val miss: List<ItemListEventContainerData>,
                            val onClick: (View, CallBackData, ActionClick) -> Unit
): CoreAdapter() {
    override fun getItemCount(): Int              = miss.size

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // Event items and result items both go to bindMissDetail with their position and the list
        // size, so a holder can tell where it sits. For example, position 2 with size 3 is the
        // last slide. Any other item kind is left unbound.
        if (miss[position] is ItemListEventContainerData.ItemVotingMissEvent)
            (holder as ItemMissEventDetailHolder).bindMissDetail((miss[position] as ItemListEventContainerData.ItemVotingMissEvent).data, position, miss.size, onClick)
        if (miss[position] is ItemListEventContainerData.ItemVotingMissResult)
            (holder as ItemMissEventDetailHolder).bindMissDetail((miss[position] as ItemListEventContainerData.ItemVotingMissResult).data, position, miss.size, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return ItemMissEventDetailHolder(
            createViewFromDynamicLayoutId(R.layout.view_item_holder_miss_event_detail, parent), onClick
        )
    }
}
