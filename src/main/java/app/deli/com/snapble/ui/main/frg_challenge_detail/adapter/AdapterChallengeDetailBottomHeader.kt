/*
 * Shows a row of header tabs with exactly one tracked as selected by the index in select. A tap
 * reports the old and new indices to onClick, then moves the isSelect flag and redraws every row.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailBottomHeaderData
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderHeaderBottom

class AdapterChallengeDetailBottomHeader (
    val list: MutableList<ChallengeDetailBottomHeaderData>,
    val onClick: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    /**
     * Starts at 0, so the list must contain at least one entry before any tap, because
     * updateSelectPosition reads list[select].
     */
    var select = 0

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data: ChallengeDetailBottomHeaderData = list.get(position)

        val holder = holder as ItemHolderHeaderBottom
        holder.onBindData(data)

        holder.itemView.setOnClickListener {
            // onClick runs before select changes, so the callback gets the old selection as
            // position and the tapped index as type. For example, with select 0 and a tap on tab 2
            // it sends position=0 and type=2.
            onClick(
                holder.itemView,
                CallBackData(position = select, type = position),
                ActionClick.ACTION_CHALLENGE_CHANGE_TAB
            )
            updateSelectPosition(position)
        }

        // The flag is set after onBindData, so it only shows on a later bind.
        if (position == select) {
            data.isSelect = true
        }
    }

    fun updateItem(position: Int, data: ChallengeDetailBottomHeaderData) {
        list[position] = data
        notifyItemChanged(position)
    }

    /**
     * notifyDataSetChanged rebinds every row so both the old and new tabs redraw. Tapping the tab
     * that is already selected clears its flag and then sets it again.
     */
    private fun updateSelectPosition(pos: Int) {
        list[select].isSelect = false
        list[pos].isSelect = true
        notifyDataSetChanged()

        select = pos
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_frg_challenge_detail_filter, parent, false)
        return ItemHolderHeaderBottom(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
