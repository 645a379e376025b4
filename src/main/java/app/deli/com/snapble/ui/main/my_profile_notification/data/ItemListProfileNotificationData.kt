/*
 * Wraps rows for the notification list: the planet and universe kinds carry a NotificationData,
 * the empty kind carries none, and each fixes its TypeProfileNotification when built.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.data

import app.deli.com.snapble.data.network.response.NotificationData

sealed class ItemListProfileNotificationData(val type: TypeProfileNotification) {
    class ItemPlanet(val data: NotificationData) : ItemListProfileNotificationData(TypeProfileNotification.ITEM_PLANET)
    class ItemUniverse(val data: NotificationData) : ItemListProfileNotificationData(TypeProfileNotification.ITEM_UNIVERSE)
    class ItemEmpty(): ItemListProfileNotificationData(TypeProfileNotification.ITEM_EMPTY)
}
