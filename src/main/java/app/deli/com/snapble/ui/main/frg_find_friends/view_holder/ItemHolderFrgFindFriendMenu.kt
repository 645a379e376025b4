/*
 * Binds one find-friend menu row by setting its icon, its background, its title and a click
 * handler that reports the row back through the supplied callback.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_find_friends.data.ObjFrgFinFriendMenu
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch

class ItemHolderFrgFindFriendMenu(v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindView(
        menu: ObjFrgFinFriendMenu,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        // An iConId of -1 clears the icon drawable instead of loading a resource.
        itemView.findViewById<ViewIconTouch>(R.id.imgFrgFindFriendIcon)?.apply {
            refreshImageDrawable(
                if (menu.iConId == -1) null else ContextCompat.getDrawable(
                    itemView.context,
                    menu.iConId
                )
            )
        }
        // A bgId of -1 falls back to bg_shadow_circle_white, and any other value is loaded as a
        // drawable resource.
        itemView.findViewById<ViewIconTouch>(R.id.imgFrgFindFriendIcon)?.apply {
            refreshImageBackground(
                if (menu.bgId == -1) ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_shadow_circle_white
                ) else ContextCompat.getDrawable(itemView.context, menu.bgId)
            )
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgFindFriendMenuTitle)?.apply {
            text = menu.title
        }
        // The listener is replaced on every bind, so a recycled holder reports the menu it was
        // last bound to. That menu is wrapped in CallBackData with ACTION_FIND_FRIEND_SELECT_MENU,
        // the action that doingActionClick in FrgFindFriends matches.
        itemView.setOnClickListener {
            onClick.invoke(
                itemView,
                CallBackData(data = menu),
                ActionClick.ACTION_FIND_FRIEND_SELECT_MENU
            )
        }
    }
}
