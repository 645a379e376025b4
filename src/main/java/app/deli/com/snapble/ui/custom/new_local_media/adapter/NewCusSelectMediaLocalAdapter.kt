/*
 * Adapter for the media cells of one group. Each bind hands the holder the cell's data, the group
 * title, the isSingle mode, the cell's own position, parentPos and the onClick callback. New pages
 * are appended with updateList.
 */
package app.deli.com.snapble.ui.custom.new_local_media.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.new_local_media.view_holder.NewCusItemHolderMediaLocal
import app.deli.com.snapble.ui.main.data.LocalMediaData

class NewCusSelectMediaLocalAdapter(
    val title: String,
    val data: MutableList<LocalMediaData>,
    val isSingle: Boolean,
    val parentPos: Int,
    val onClick: ((item: View, data: CallBackData?, action: ActionClick) -> Unit)
) :
    CoreAdapter() {
    override fun getItemCount(): Int = data.size

    /**
     * The holder receives both the cell's index in data and parentPos, so it can tell which cell
     * of which group it shows.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as NewCusItemHolderMediaLocal).onBinData(
            data[position],
            title, onClick, isSingle,
            position, parentPos
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return NewCusItemHolderMediaLocal(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_media_local_item_layout_item_new,
                parent, false
            )
        )
    }


    /**
     * Appends without checking for duplicates. After addAll, data.size minus list.size equals the
     * old size, so with 12 items and 6 new ones the insert is reported at index 12 for 6 rows. An
     * empty list reports a range of zero.
     */
    fun updateList(list: List<LocalMediaData>) {
        data.addAll(list)
        notifyItemRangeInserted(data.size - list.size, list.size)

    }
}
