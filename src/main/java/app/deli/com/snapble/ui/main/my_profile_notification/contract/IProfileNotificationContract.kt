/*
 * Operations the notification screen needs from the network, on top of ICoreNewDetailPostContract.
 * They fetch the two notification lists with a ListNotificationsParam, send a request with no
 * parameters that covers all notifications, and delete notifications described by a
 * NotificationsParam. Each returns an RxJava Observable, so the caller decides threading and when
 * to subscribe.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.contract

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.main.my_profile_notification.data.request.NotificationsRequest
import app.deli.com.snapble.ui.main.my_profile_notification.data.response.MyProfileNotificationsResponse
import app.deli.com.snapble.ui.main.new_detail_post.contract.ICoreNewDetailPostContract
import io.reactivex.Observable

interface IProfileNotificationContract : ICoreNewDetailPostContract {
    fun iPerformServerGetListNotificationsYourPlanet(request: NotificationsRequest.ListNotificationsParam): Observable<MyProfileNotificationsResponse>

    fun iPerformServerGetListNotificationsUniverse(request: NotificationsRequest.ListNotificationsParam): Observable<MyProfileNotificationsResponse>

    fun iServerPutAllNotification(): Observable<CoreResponse>

    fun iPerformServerDeleteNotifications(request: NotificationsRequest.NotificationsParam): Observable<CoreResponse>

}
