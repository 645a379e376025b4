/*
 * Lists partner entries, binding each ChildExplorePartnerData in partners to a
 * HolderFrgMyProPartnersItem with the shared onClick callback, all in one layout. refreshData
 * swaps the whole list and updateList appends a further batch. Both change the caller's list in
 * place and redraw every row.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProPartnersItem

class AdapterMyProBottomPartners(val partners: MutableList<ChildExplorePartnerData>,
                                 val onClick: (View, CallBackData, ActionClick) -> Unit): CoreAdapter(){
    override fun getItemCount(): Int {return partners.size}

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as HolderFrgMyProPartnersItem).onBindPartner(partners[position], onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return HolderFrgMyProPartnersItem(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_holder_frg_my_profile_content_partner_sub, parent, false))
    }

    fun refreshData(list: List<ChildExplorePartnerData>){
        partners.clear(); partners.addAll(list); notifyDataSetChanged()
    }

    /**
     * Existing partners stay in place and the new ones follow in the order given. With 20 rows and
     * a batch of 10, the new partners take indices 20 to 29.
     */
    fun updateList(list: List<ChildExplorePartnerData>){
        partners.addAll(list); notifyDataSetChanged()
    }
}
