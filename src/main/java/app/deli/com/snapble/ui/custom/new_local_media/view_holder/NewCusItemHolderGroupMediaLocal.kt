/*
 * Binds one group of local media as a heading plus a nested three-column grid of its items. The
 * heading comes from NewCustomConvertUtil.getTitleViaDayInWeek, and the grid items are served by a
 * NewCusSelectMediaLocalAdapter. The two update methods reach into that grid to refresh one child
 * holder's selection state without rebinding the whole group.
 */
package app.deli.com.snapble.ui.custom.new_local_media.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.new_local_media.NewCustomConvertUtil
import app.deli.com.snapble.ui.custom.new_local_media.adapter.NewCusSelectMediaLocalAdapter
import app.deli.com.snapble.ui.main.data.GroupLocalMediaData

class NewCusItemHolderGroupMediaLocal(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBinData(
        data: GroupLocalMediaData?,
        onClick: (v: View, data: CallBackData?, action: ActionClick) -> Unit,
        isSingle: Boolean, position: Int
    ) {
        // A null group returns early, so the row keeps whatever content its previous binding left.
        if (data == null) {
            return
        }
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.lbctMediaLocalGroupTitle)?.text =
                NewCustomConvertUtil.getTitleViaDayInWeek(context, data.title)
            val rvItem = findViewById<RecyclerView>(R.id.rvMediaLocalGroup)
            rvItem?.apply {
                setRecycledViewPool(recycledViewPool)
                layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                // With no item animator, selection changes in the grid appear at once, with no
                // change animation.
                itemAnimator = null
                // Each bind builds a new adapter and layout manager. The adapter gets the outer
                // position so that child clicks can be traced back to this group.
                adapter = NewCusSelectMediaLocalAdapter(data.title, data.mutableList, isSingle, position, onClick)
            }
        }
    }


    /**
     * findViewHolderForAdapterPosition returns null for children that are not laid out, so the
     * safe cast makes this call do nothing for them.
     */
    fun updateItem(position: Int, state: Boolean, index: Int) {
        (itemView.findViewById<RecyclerView>(R.id.rvMediaLocalGroup)?.findViewHolderForAdapterPosition(position) as? NewCusItemHolderMediaLocal?)
            ?.updateMultiSelect(state, index)
    }

    /**
     * This is the single-select counterpart; it passes only the state, not an index.
     */
    fun updateItemSelect(position: Int, state: Boolean) {
        (itemView.findViewById<RecyclerView>(R.id.rvMediaLocalGroup)?.findViewHolderForAdapterPosition(position) as? NewCusItemHolderMediaLocal?)
            ?.updateSelect(state)
    }

}
