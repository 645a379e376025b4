/*
 * Declares the presenter contract for the profile notification screen: one call marks every
 * notification read, two load a notification list for one of two feeds from a shared list request,
 * and one deletes notifications named in a delete request.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.my_profile_notification.contract.IProfileNotificationContract
import app.deli.com.snapble.ui.main.my_profile_notification.data.request.NotificationsRequest
import app.deli.com.snapble.ui.main.my_profile_notification.view.IProfileNotificationView

/**
 * Both type parameters are bounded to this screen's view and contract, so an implementation can
 * only be bound to matching types.
 */
interface IProfileNotificationPresenter<V : IProfileNotificationView, I : IProfileNotificationContract> : ICorePresenter<V, I> {
    fun pServerPutAllNotification()
    fun pPerformServerGetListNotificationsYourPlanet(request: NotificationsRequest.ListNotificationsParam)
    fun pPerformServerGetListNotificationsUniverse(request: NotificationsRequest.ListNotificationsParam)
    fun pPerformServerDeleteNotifications(request: NotificationsRequest.NotificationsParam)
}
