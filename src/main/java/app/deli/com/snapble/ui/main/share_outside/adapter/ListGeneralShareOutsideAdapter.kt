/*
 * Shows the share-outside list, where each row is a connect choice, a child-thread choice or an
 * empty placeholder. The row type's layout id is both the view type and the layout to inflate, so
 * creation and binding agree. Clicks and positions are passed to each view holder through the
 * onClickItem callback.
 */
package app.deli.com.snapble.ui.main.share_outside.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.share_outside.data.ListGeneralDataShareOutside
import app.deli.com.snapble.ui.main.share_outside.data.TypeListGeneralDataShareOutside
import app.deli.com.snapble.ui.main.share_outside.view_holder.BaseShareOutsideViewholder
import app.deli.com.snapble.ui.main.share_outside.view_holder.ItemChildChooseThreadViewHolder
import app.deli.com.snapble.ui.main.share_outside.view_holder.ItemChildSharedConnectViewHolder
import app.deli.com.snapble.ui.main.share_outside.view_holder.ItemEmptyShareOutsideViewHolder

class ListGeneralShareOutsideAdapter(
        val list: List<ListGeneralDataShareOutside>,
        private val onClickItem: ((View?, CallBackData?, ActionClick?) -> Unit)
) :
        CoreAdapter() {
    /**
     * The id is the item's hashCode widened to Long. The connect and thread items are plain
     * classes, so the id follows the instance rather than its contents.
     */
    override fun getItemId(position: Int): Long = list[position].hashCode().toLong()

    override fun getItemCount(): Int = list.size

    /**
     * A layout resource id is returned as the view type, so onCreateViewHolder can inflate
     * viewType directly.
     */
    override fun getItemViewType(position: Int): Int = list[position].type.layoutId

    /**
     * Any view type other than the two choose layouts, including ITEM_EMPTY's, falls to the empty
     * holder inflated from that same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseShareOutsideViewholder =
            when (viewType) {
                TypeListGeneralDataShareOutside.ITEM_CHOOSE_CONNECTS.layoutId -> ItemChildSharedConnectViewHolder(
                        getViewByLayoutId(parent,
                                viewType
                        )
                )

                TypeListGeneralDataShareOutside.ITEM_CHOOSE_CHILD_THREADS.layoutId -> ItemChildChooseThreadViewHolder(
                        getViewByLayoutId(parent,
                                viewType
                        )
                )

                else -> ItemEmptyShareOutsideViewHolder(getViewByLayoutId(parent, viewType))
            }

    /**
     * The holder class comes from the item's own type, so each cast below matches the item at that
     * position. A nullable connect or thread is passed on unchanged, and empty rows bind nothing.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is ItemChildSharedConnectViewHolder -> {
                holder.bindData(
                        (item as ListGeneralDataShareOutside.ItemChooseConnect).connect,
                        onClickItem,
                        position
                )
            }

            is ItemChildChooseThreadViewHolder -> {
                holder.bindData(
                        (item as ListGeneralDataShareOutside.ItemChooseChildThread).thread,
                        onClickItem,
                        position
                )
            }

            is ItemEmptyShareOutsideViewHolder -> {
            }
        }
    }
}
