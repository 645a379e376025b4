/*
 * Shows the profile's deal items in one view type: each MyProDealData in events is bound to a
 * HolderFrgMyProDealsItem along with the shared onClick callback. refreshData replaces the whole
 * list and updateList appends to it. Both change the caller's list in place and redraw every row
 * through notifyDataSetChanged.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealData
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProDealsItem

class AdapterMyProBottomDeals(val events: MutableList<MyProDealData>, val onClick: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter(){
    override fun getItemCount(): Int {return events.size}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {

        return HolderFrgMyProDealsItem(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_holder_frg_my_profile_content_deal_sub, parent, false))
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as HolderFrgMyProDealsItem).onBindDealItem(events[position], onClick)
    }

    fun refreshData(list: List<MyProDealData>){
        events.clear(); events.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing, so passing the same page twice shows its deals twice.
     */
    fun updateList(list: List<MyProDealData>){
        events.addAll(list)
        notifyDataSetChanged()
    }


}
