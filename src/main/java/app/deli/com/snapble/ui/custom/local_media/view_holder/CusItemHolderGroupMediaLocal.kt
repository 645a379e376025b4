/*
 * Binds one date group of local media: a title made from the group's title and a three-column
 * vertical grid of the group's items. onBinData builds a new CusSelectMediaLocalAdapter on every
 * bind. It passes that adapter the item list, the single-select flag, the group's own position and
 * the click callback. updateItem and updateItemSelect let the caller restyle one visible cell of
 * that grid by its adapter position, without rebinding the whole group.
 */
package app.deli.com.snapble.ui.custom.local_media.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.local_media.CustomConvertUtil
import app.deli.com.snapble.ui.custom.local_media.adapter.CusSelectMediaLocalAdapter
import app.deli.com.snapble.ui.main.data.GroupLocalMediaData

class CusItemHolderGroupMediaLocal(v : View) : CoreAdapter.CoreViewHolder(v) {

    fun onBinData(data : GroupLocalMediaData?,
                  onClick : (View, CallBackData,ActionClick) -> Unit,
                  isSingle: Boolean, position: Int
    ) {
        with(itemView) {
            // A null group leaves the title and grid as an earlier bind set them, so a recycled
            // holder keeps showing its previous group.
            data?.let {
                findViewById<AppCompatTextView>(R.id.lbctMediaLocalGroupTitle)?.text =
                    CustomConvertUtil.getTitleViaDayInWeek(context, data.title)

                findViewById<RecyclerView>(R.id.rvMediaLocalGroup)?.apply {
                    setRecycledViewPool(recycledViewPool)
                    layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                    itemAnimator = null
                    adapter= CusSelectMediaLocalAdapter(
                        data.title,
                        data.mutableList,
                        isSingle,
                        position,
                        onClick
                    )
                }
            }
        }
    }

    fun updateItem(position : Int, state  : Boolean, index  : Int) {
        // findViewHolderForAdapterPosition yields null for a cell that is not currently laid out.
        // An update aimed at an off-screen cell, or at a holder of another type, is dropped here.
        val holder = itemView.findViewById<RecyclerView>(R.id.rvMediaLocalGroup)?.findViewHolderForAdapterPosition(position)
        if (holder is CusItemHolderMediaLocal) {
            holder.updateMultiSelect(state, index)
        }
    }

    fun updateItemSelect(position: Int, state: Boolean) {
        val holder = itemView.findViewById<RecyclerView>(R.id.rvMediaLocalGroup)?.findViewHolderForAdapterPosition(position)
        if (holder is CusItemHolderMediaLocal) {
            holder.updateSelect(state)
        }
    }


}
