/*
 * Gives each notification view kind a singleton with a fixed integer code, 0 through 9, so callers
 * can switch on the sealed type or compare the int.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.custom

sealed class TypeNotificationView(val type: Int) {
    object TypeImage : TypeNotificationView(0)
    object TypeMoreImage : TypeNotificationView(1)
    object TypeVideo : TypeNotificationView(2)
    object TypeAudio : TypeNotificationView(3)
    object TypeSharedPost : TypeNotificationView(4)
    object TypeChat : TypeNotificationView(5)
    object TypeFollow : TypeNotificationView(6)
    object TypeNoti : TypeNotificationView(7)
    object TypeNoWifi : TypeNotificationView(8)
    object TypeActionApi : TypeNotificationView(9)
}
