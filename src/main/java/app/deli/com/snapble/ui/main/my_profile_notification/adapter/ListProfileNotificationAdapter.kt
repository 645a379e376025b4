/*
 * RecyclerView adapter for the notification list, turning each ItemListProfileNotificationData
 * into one of three view holders. A row's type's layoutId serves as its view type.
 * onCreateViewHolder inflates that layout and picks the holder class from it, and onBindViewHolder
 * casts the item to the subclass that holder expects. Planet and universe rows get the click
 * listener, which the holders can call with a CallBackData and ActionClick. Empty rows are not
 * given the listener.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.my_profile_notification.data.ItemListProfileNotificationData
import app.deli.com.snapble.ui.main.my_profile_notification.data.TypeProfileNotification
import app.deli.com.snapble.ui.main.my_profile_notification.view_holder.ItemNotificationEmptyViewHolder
import app.deli.com.snapble.ui.main.my_profile_notification.view_holder.ItemUniverseViewHolder
import app.deli.com.snapble.ui.main.my_profile_notification.view_holder.ItemYourPlanetViewHolder

class ListProfileNotificationAdapter(
    private val data: List<ItemListProfileNotificationData>,
    private val listener: (target: View,
                           data: CallBackData,
                           action: ActionClick
    ) -> Unit
) : CoreAdapter() {

    /**
     * Ids come from the item's hashCode, so items that compare equal share an id, and an item
     * whose hash changes gets a new id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returning the layout resource id lets onCreateViewHolder both inflate the layout and choose
     * the holder from one value.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val d = data[position]
        // Each cast assumes the item's subclass matches the holder built for its layoutId; if they
        // do not match, a ClassCastException is thrown here.
        when (holder) {
            is ItemNotificationEmptyViewHolder -> {
                val dt = d as ItemListProfileNotificationData.ItemEmpty
                holder.bindEmptyData()
            }
            is ItemYourPlanetViewHolder -> {
                val dt = d as ItemListProfileNotificationData.ItemPlanet
                holder.bindPlanetData(dt.data, listener)
            }
            is ItemUniverseViewHolder -> {
                val dt = d as ItemListProfileNotificationData.ItemUniverse
                holder.bindUniverseData(dt.data, listener)
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeProfileNotification.ITEM_PLANET.layoutId -> {
                ItemYourPlanetViewHolder(view)
            }
            TypeProfileNotification.ITEM_UNIVERSE.layoutId -> {
                ItemUniverseViewHolder(view)
            }
            else -> {
                // Any view type other than the planet and universe layouts, including the empty
                // item's, gets the empty holder.
                ItemNotificationEmptyViewHolder(view)
            }
        }
    }
}
