/*
 * Shows a fixed list of ItemListInfoData rows, each of which picks its layout through its type's
 * layoutId. That layoutId doubles as the view type: getItemViewType returns it, onCreateViewHolder
 * inflates it through createViewFromDynamicLayoutId and picks one of two holders, and
 * onBindViewHolder casts the row to the matching subclass. The same click listener is handed to
 * every bind.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.my_profile_edit_info.data.ItemListInfoData
import app.deli.com.snapble.ui.main.my_profile_edit_info.data.TypeItemInfo
import app.deli.com.snapble.ui.main.my_profile_edit_info.view_holder.ItemChildPersonalInfoViewHolder
import app.deli.com.snapble.ui.main.my_profile_edit_info.view_holder.ItemChildProfileViewHolder

class ListEditInfoAdapter(
        private val data: List<ItemListInfoData>,
        private val listener: ((v: View, cbData: CallBackData, act: ActionClick) -> Unit)) : CoreAdapter() {

    /**
     * The id is the row's hashCode, so two rows with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // The holder chosen in onCreateViewHolder decides the cast. A row whose layoutId equals
        // ITEM_PERSONAL_INFO's must be an ItemPersonalInfo, and any other row must be an
        // ItemProfile, or the cast throws ClassCastException.
        val data = this.data[position]
        when (holder) {
            is ItemChildProfileViewHolder -> {
                holder.bindProfileData((data as ItemListInfoData.ItemProfile).data, listener)
            }
            is ItemChildPersonalInfoViewHolder -> {
                holder.bindPersonalInfoData(
                        (data as ItemListInfoData.ItemPersonalInfo).data,
                        listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val baseView = createViewFromDynamicLayoutId(viewType, parent)
        // Only ITEM_PERSONAL_INFO's layout gets the personal-info holder. Every other view type
        // falls through to ItemChildProfileViewHolder.
        return if (viewType == TypeItemInfo.ITEM_PERSONAL_INFO.layoutId) {
            ItemChildPersonalInfoViewHolder(baseView)
        } else ItemChildProfileViewHolder(baseView)
    }
}
