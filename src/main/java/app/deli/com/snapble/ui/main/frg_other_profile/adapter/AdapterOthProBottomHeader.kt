/*
 * Renders a row of header items with one marked selected, and reports taps so the caller can
 * switch what it shows. The selected index lives in select. On a tap, onClick first receives the
 * old index and the tapped position. Then selected() moves the isSelect flag to the tapped item
 * and redraws every row.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.data.OtherProfileBottomHeaderData
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProBottomHeader

class AdapterOthProBottomHeader(private val listHeader : MutableList<OtherProfileBottomHeaderData>,val onClick : (View, CallBackData?, ActionClick) ->Unit) : CoreAdapter() {

    /**
     * Index of the selected item. It starts at 0, so the first item is marked on the first bind.
     */
    var select : Int = 0

    override fun getItemCount(): Int {
        return listHeader.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = listHeader[position]
        // This only ever sets the flag, before the holder draws it. Clearing the old tab's flag is
        // left to selected().
        if(position == select) item.isSelect = true
        (holder as HolderFrgOthProBottomHeader).onBindData(item)
        holder.itemView.setOnClickListener {
            // type carries the index selected before this tap, because selected() has not run yet.
            // With select 0 and a tap on item 2, the callback gets type 0 and position 2.
            onClick(holder.itemView ,CallBackData(type = select,position = position),ActionClick.ACTION_OTHER_PROFILE_CHANGE_TAB)
            selected(position)
        }
    }

    /**
     * select keeps its value, so the item at that index in the new list is the one marked on the
     * next bind.
     */
    fun refreshData(list : List<OtherProfileBottomHeaderData>){
        this.listHeader.clear()
        this.listHeader.addAll(list)
        this.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selected(pos : Int){
        // The old index is read to clear its flag before select is overwritten below. When pos
        // equals select, the flag is cleared and then set again, so it ends up true.
        listHeader[select].isSelect = false
        listHeader[pos].isSelect = true
        notifyDataSetChanged()
        this.select = pos
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_other_profile_header_bottom, parent, false)
         return HolderFrgOthProBottomHeader(view)
    }
}
