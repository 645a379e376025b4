/*
 * Maps each list row kind to the layout resource it uses, so the row type alone picks the view.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.data

import app.deli.com.snapble.R

enum class TypeProfileNotification(val layoutId: Int){
    ITEM_EMPTY(R.layout.item_child_notification_empty_container),
    ITEM_PLANET(R.layout.item_child_your_planet_container),
    ITEM_UNIVERSE(R.layout.item_child_universe_container),
}
