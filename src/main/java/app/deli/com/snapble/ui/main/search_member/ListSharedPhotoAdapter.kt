/*
 * Adapter that shows a list of strings as shared photo items. Each item is bound by an
 * ItemSharedPhotoViewHolder inflated from item_photos_share_outside and receives the onClickItem
 * callback.
 */
package app.deli.com.snapble.ui.main.search_member

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.share_outside.view_holder.ItemSharedPhotoViewHolder

class ListSharedPhotoAdapter(
    val data: MutableList<String>,
    val onClickItem: (View?, CallBackData, ActionClick?) -> Unit
) : CoreAdapter() {

    /**
     * Item ids come from the string's hash, so two equal strings in the list get the same id, and
     * different strings can also collide.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getBaseViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
        ItemSharedPhotoViewHolder(
            createViewFromDynamicLayoutId(
                R.layout.item_photos_share_outside,
                parent
            )
        )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) =
        (holder as ItemSharedPhotoViewHolder).bindData(data[position], onClickItem)
}
