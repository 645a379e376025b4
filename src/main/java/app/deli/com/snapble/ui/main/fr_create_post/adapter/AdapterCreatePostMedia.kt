/*
 * Adapter for the create-post media strip. It renders each LocalMediaData through ItemHolderMedia
 * and reorders its mutable list in place when ItemMoveCallback reports a drag. It also replaces or
 * removes entries found by _id, sending the matching RecyclerView notification after each change
 * so the rows stay in step with the list.
 */
package app.deli.com.snapble.ui.main.fr_create_post.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.fr_create_post.custom.ItemMoveCallback
import app.deli.com.snapble.ui.main.fr_create_post.view_holder.ItemHolderMedia
import app.deli.com.snapble.util.constants.ConstantsValue
import java.util.Collections

class AdapterCreatePostMedia(
    var list: MutableList<LocalMediaData> ,
    val onClick: (View, CallBackData, ActionClick) -> Unit,
) : CoreAdapter(), ItemMoveCallback.ItemTouchHelperContract {


    /**
     * A list holding only one audio entry shows no rows. Any other list shows every element,
     * including an audio entry that sits among other media.
     */
    override fun getItemCount(): Int {
        if (list.size == 1 && list[0].type == ConstantsValue.FileType.AUDIO.value) {
            return 0
        }

        return list.size
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = holder as ItemHolderMedia
        item.onBinData(list[position], position, itemCount, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_layout_post_image, parent, false)
        return ItemHolderMedia(view)
    }

    /**
     * Adjacent swaps move the item and shift everything between the two positions by one. For
     * example, moving [A,B,C] from 0 to 2 swaps 0↔1 and then 1↔2, giving [B,C,A], which is what
     * the single notifyItemMoved describes.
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

    override fun onRowSelected(myViewHolder: CoreViewHolder) {
    }

    override fun onRowClear(myViewHolder: CoreViewHolder) {
    }

    fun removeItem(picture: LocalMediaData?) {
        picture?.let {
            // Only the first element with a matching _id is removed. A null picture or an unknown
            // id does nothing.
            list.withIndex().find { it.value._id == picture._id }?.index?.let {
                list.removeAt(it)
                // A lone audio item left behind hides its row as well, so the whole list is redrawn.
                if (itemCount == 0 && list.isNotEmpty()) notifyDataSetChanged() else notifyItemRemoved(it)
            }


        }
    }
    fun updateItem(picture: LocalMediaData?) {
        picture?.let {
            // The element with the same _id is swapped for the new object and the order is kept.
            // Nothing happens if no element matches.
            list.withIndex().find { it.value._id == picture._id }?.index?.let {
                list[it] = picture
                notifyItemChanged(it)
            }


        }
    }
}
