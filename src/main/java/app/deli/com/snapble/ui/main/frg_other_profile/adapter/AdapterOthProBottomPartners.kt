/*
 * Lists partner entries and hands each one, with the click callback, to its holder, which does the
 * drawing and click handling. The list passed to the constructor is changed in place. refreshData
 * replaces its contents, updateList appends to it, and both redraw every row.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProPartnersItem

class AdapterOthProBottomPartners(val partners : MutableList<ChildExplorePartnerData?> , val onClick : (View, CallBackData, ActionClick) ->Unit) : CoreAdapter() {
    override fun getItemCount(): Int {
        return partners.size
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = partners[position]
        val viewHolder = holder as HolderFrgOthProPartnersItem
        // A null entry is bound as a default ChildExplorePartnerData, so the holder never receives
        // null.
        viewHolder.onBindPartner(item ?: ChildExplorePartnerData(),onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
       // attachToRoot is false because RecyclerView adds the view to parent itself.
       val view = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_other_profile_content_partner_sub, parent, false)
       return HolderFrgOthProPartnersItem(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(list : List<ChildExplorePartnerData?>){
        partners.clear()
        partners.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<ChildExplorePartnerData?>) {
        partners.addAll(list)
        notifyDataSetChanged()
    }
}
