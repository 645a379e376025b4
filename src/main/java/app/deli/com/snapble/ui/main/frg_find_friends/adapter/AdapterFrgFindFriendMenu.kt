/*
 * Adapter that shows one row for each entry in the menu list, builds every row from the same
 * layout, and gives each holder its entry plus the shared click callback.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_find_friends.data.ObjFrgFinFriendMenu
import app.deli.com.snapble.ui.main.frg_find_friends.view_holder.ItemHolderFrgFindFriendMenu

class AdapterFrgFindFriendMenu(val menu: List<ObjFrgFinFriendMenu>, val onClick: (View, CallBackData, ActionClick) -> Unit): CoreAdapter(){
    override fun getItemCount(): Int {
        // The row count is the size of the list passed in, so an empty list shows no rows.
        return menu.size
    }

    /**
     * viewType is ignored, so every row uses this one holder type.
     */
    override fun getBaseViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return ItemHolderFrgFindFriendMenu(createViewFromDynamicLayoutId(R.layout.item_find_friend_menu, parent))
    }

    /**
     * With as?, a holder of any other type is skipped and not bound.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as? ItemHolderFrgFindFriendMenu)?.onBindView(menu[position], this.onClick)
    }
}
