/*
 * Lists the media items of one group and binds each to CusItemHolderMediaLocal, passing along the
 * group title, the click callback, the single-selection flag, the item position and parentPos.
 * Items can only be appended.
 */
package app.deli.com.snapble.ui.custom.local_media.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.local_media.view_holder.CusItemHolderMediaLocal
import app.deli.com.snapble.ui.main.data.LocalMediaData

/**
 * data is kept by reference, so appends also change the caller's list.
 */
class CusSelectMediaLocalAdapter(
    val title: String,
    val data: MutableList<LocalMediaData>,
    val isSingle: Boolean,
    val parentPos: Int,
    val onClick: (View, CallBackData, ActionClick) -> Unit
) :
    CoreAdapter() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as CusItemHolderMediaLocal).onBinData(data[position], title, onClick, isSingle, position, parentPos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return CusItemHolderMediaLocal(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.view_media_local_item_layout_item,
                    parent,
                    false,
                )
        )
    }

    fun updateList(list: List<LocalMediaData>) {
        data.addAll(list)
        // The start index is computed after adding. Example: with 10 existing items and 5 new
        // ones, size becomes 15, the range starts at 10 and its count is 5. An empty list notifies
        // a zero-length range.
        notifyItemRangeInserted(data.size - list.size, list.size)
    }
}
