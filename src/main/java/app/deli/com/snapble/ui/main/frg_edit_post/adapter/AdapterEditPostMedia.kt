/*
 * Backs a RecyclerView of media items that can be moved through the ItemMoveCallback touch
 * contract, removed, or replaced in place. Each row is bound by ItemHolderEditPostMedia, which
 * receives the item, its position and the shared onClick callback. The caller's list is mutated
 * directly, so every change is paired with the matching notify call to keep the shown rows in step
 * with the data.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.fr_create_post.custom.ItemMoveCallback
import app.deli.com.snapble.ui.main.frg_edit_post.view_holder.ItemHolderEditPostMedia
import app.deli.com.snapble.util.constants.ConstantsValue
import java.util.Collections

class AdapterEditPostMedia(var list: MutableList<LocalMediaData>, val onClick: (View, CallBackData?, ActionClick) -> Unit) : CoreAdapter(), ItemMoveCallback.ItemTouchHelperContract {
    override fun getItemCount(): Int {
        // A single audio item is not shown in the media list
        if (list.size == 1) {
            if (list[0].type == ConstantsValue.FileType.AUDIO.value) {
                return 0
            }
        }
        // With two or more items the full size is returned, audio entries included.
        return list.size
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {

        val viewHolder: ItemHolderEditPostMedia = holder as ItemHolderEditPostMedia
        viewHolder.let {
            it.onBinData(list[position], position, onClick)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ItemHolderEditPostMedia(layoutInflater.inflate(R.layout.item_layout_post_image, parent, false))
    }

    /**
     * Moves one item by swapping it one step at a time toward the target, which shifts everything
     * in between; moving 1 to 3 swaps (1,2) then (2,3), turning A,B,C,D into A,C,D,B.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(list, i, i + 1)
            }

        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }

        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: CoreAdapter.CoreViewHolder) {

    }

    override fun onRowClear(myViewHolder: CoreAdapter.CoreViewHolder) {

    }


    /**
     * Matches by _id rather than by object identity and removes only the first match; null or an
     * unknown _id leaves the list untouched.
     */
    fun removeItem(picture: LocalMediaData?) {
        if (picture == null) return
        val position = list.withIndex().firstOrNull {
            it.value._id == picture._id
        }?.index ?: return
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Replaces the first item with the same _id by the given object and redraws that row; null or
     * no match does nothing.
     */
    fun updateItem(picture: LocalMediaData?) {
        if (picture == null) return
        val position = list.withIndex().firstOrNull {
            it.value._id == picture._id
        }?.index ?: return
        list[position] = picture
        notifyItemChanged(position)
    }
}
