/*
 * Lists groups of local media, each identified by groupTime, and binds every group to
 * CusItemHolderGroupMediaLocal along with the click callback, isSingle and its position. The list
 * can be replaced in full, extended page by page while merging a group repeated at the page
 * boundary, searched by groupTime, or updated one group at a time.
 */
package app.deli.com.snapble.ui.custom.local_media.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.local_media.view_holder.CusItemHolderGroupMediaLocal
import app.deli.com.snapble.ui.main.data.GroupLocalMediaData

/**
 * listGroup is changed in place, so a list passed in by the caller is altered along with it.
 */
class CusSelectGroupMediaLocalAdapter(
    var listGroup: MutableList<GroupLocalMediaData>,
    val isSingle: Boolean,
    val onClick: (View, CallBackData, ActionClick) -> Unit
) :
    CoreAdapter() {

    override fun getItemCount(): Int = listGroup.size

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as CusItemHolderGroupMediaLocal).onBinData(listGroup[position], onClick, isSingle, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return CusItemHolderGroupMediaLocal(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.view_media_local_item_layout_group,
                    parent,
                    false,
                )
        )
    }

    /**
     * The argument must not be listGroup itself, because listGroup is cleared before the copy.
     */
    fun refreshList(list: List<GroupLocalMediaData>) {
        listGroup.clear()
        listGroup.addAll(list)
        notifyDataSetChanged()
    }

    fun addMoreList(list: MutableList<GroupLocalMediaData>) {
        // An empty page changes nothing and sends no notification.
        if (list.size <= 0) return

        val sizeCurList = this.listGroup.size

        // The current list must be non-empty here. Example: if the list ends with groupTime 100
        // and the incoming page is [100, 90], the duplicate 100 is dropped and only 90 is
        // appended. The dropped group's items are discarded, not merged, and the caller's page
        // list is modified.
        if (this.listGroup[this.listGroup.size - 1].groupTime == list[0].groupTime) {
            list.removeAt(0)
        }
        this.listGroup.addAll(list)

        // The range starts at the old size and counts only the groups that remain after the
        // duplicate is removed.
        notifyItemRangeInserted(sizeCurList, list.size)
    }

    fun getItem(time: Long?): GroupLocalMediaData? {
        if (time == null) return null
        // Returns the first group with an equal groupTime, or null if none matches.
        return this.listGroup.firstOrNull { it.groupTime == time }
    }

    fun refreshItem(item: GroupLocalMediaData?) {
        if (item == null) return

        // Swaps in the group at the index with the same groupTime and notifies only that row. If
        // nothing matches, it does nothing.
        this.listGroup.withIndex().firstOrNull { it.value.groupTime == item.groupTime }
            ?.let {

                this.listGroup.set(it.index, item)

                notifyItemChanged(it.index)

            }
    }
}
