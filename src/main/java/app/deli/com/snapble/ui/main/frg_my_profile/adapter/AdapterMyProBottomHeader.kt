/*
 * Draws the profile's tab headers and tracks the current tab through select, which holds its
 * index. Tapping a header first reports the tap to onClick and then calls selected, which moves
 * the isSelect flag and redraws the list.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProBotHeaderData
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProBottomHeader

class AdapterMyProBottomHeader(var select: Int = 0,
                               private val listHeader: MutableList<MyProBotHeaderData>,
                               val onClick: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter(){

    override fun getItemCount(): Int {return listHeader.size}
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {

        val item = listHeader[position]

        (holder as HolderFrgMyProBottomHeader).onBindData(item, position, select)

        // type carries the index that was selected before this tap, because selected runs after
        // the callback. With select = 1 and a tap on header 3, the callback gets type 1 and
        // position 3, and then select becomes 3.
        holder.itemView.setOnClickListener {
            onClick.invoke(holder.itemView,
                CallBackData(type = this.select,
                    position = position),
                ActionClick.ACTION_MY_PROFILE_CHANGE_TAB
            )
            this.selected(position) }
        if (position == select){item.isSelect = true}

    }

    fun refreshData(list: List<MyProBotHeaderData>){
        listHeader.clear()
        listHeader.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Both select and pos must be valid indices into listHeader. Tapping the tab that is already
     * selected clears its flag and then sets it again, so it stays set.
     */
    fun selected(pos: Int){

        listHeader[select].isSelect = false
        listHeader[pos].isSelect = true

        notifyDataSetChanged()
        select = pos
    }

    fun getItem(pos: Int): MyProBotHeaderData{return listHeader[pos]}


    fun refreshItem(pos: Int, data: MyProBotHeaderData){listHeader[pos] = data; notifyItemChanged(pos)}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return HolderFrgMyProBottomHeader(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_holder_frg_my_profile_header_bottom, parent, false))
    }

}
