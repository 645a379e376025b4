/*
 * Adapter for a list of media groups; each group is bound through the album-item holder together
 * with the shared onClick callback. Callers replace the whole list with refreshList, append pages
 * with addMoreList, and find or replace a single group by its groupTime with getItem and
 * refreshItem, so groupTime serves as each group's key.
 */
package app.deli.com.snapble.ui.custom.new_local_media.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.new_local_media.view_holder.NewCusItemHolderAlbumMedia
import app.deli.com.snapble.ui.main.data.GroupLocalMediaData

class NewCusSelectGroupMediaLocalAdapter(
    var listGroup: MutableList<GroupLocalMediaData>,
    val onClick: ((item: View, data: CallBackData?, action: ActionClick) -> Unit)
) : CoreAdapter() {
    override fun getItemCount(): Int {
        return listGroup.size
    }


    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as NewCusItemHolderAlbumMedia).onBindData(listGroup[position], onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return NewCusItemHolderAlbumMedia(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_media_local_item_album_item,
                parent,
                false
            )
        )
    }

    /**
     * Copies into the existing listGroup instead of swapping the reference, so the list passed to
     * the constructor is emptied and refilled.
     */
    fun refreshList(list: List<GroupLocalMediaData>) {
        listGroup.clear()
        listGroup.addAll(list)
        notifyDataSetChanged()
    }

    fun addMoreList(list: MutableList<GroupLocalMediaData>) {
        if (list.size <= 0) return
        // Read before appending, so it is the index of the first new row.
        val saveSize = listGroup.size
        // Drop the first new group when it continues the last loaded one
        if (listGroup.isNotEmpty() && listGroup[listGroup.size - 1].groupTime == list[0].groupTime) list.removeAt(0)
        // The notified count uses list.size after any removal, so it matches the rows actually
        // appended. For example, 20 loaded groups and 5 new ones whose first repeats the last
        // group insert 4 rows at index 20. The caller's list loses that first element.
        listGroup.addAll(list)
        notifyItemRangeInserted(saveSize, list.size)
    }


    /**
     * Returns the first group whose groupTime equals time, or null when time is null or no group
     * matches.
     */
    fun getItem(time: Long?): GroupLocalMediaData? {
        if (time == null) return null
        return listGroup.firstOrNull {
            it.groupTime == time
        }
    }

    /**
     * Swaps in item at the position of the group with the same groupTime and redraws only that
     * row; a null item or an unknown groupTime changes nothing.
     */
    fun refreshItem(item: GroupLocalMediaData?) {
        if (item != null) {
            val index = listGroup.withIndex().firstOrNull {
                it.value.groupTime == item.groupTime
            }?.index ?: return
            listGroup[index] = item
            notifyItemChanged(index)
        }
    }
}
