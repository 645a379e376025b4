/*
 * Implements the notification contract by forwarding each call unchanged to AppApiHelper, with no
 * mapping, caching or scheduling added here. Errors and threading therefore come from the helper's
 * Observable and from whoever subscribes to it.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.my_profile_notification.data.request.NotificationsRequest
import app.deli.com.snapble.ui.main.my_profile_notification.data.response.MyProfileNotificationsResponse
import io.reactivex.Observable
import javax.inject.Inject

class ProfileNotificationContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(
    preferenceHelper,
    apiHelper
), IProfileNotificationContract {

    /**
     * Sends the read-all request with no ids, unlike the delete call, which needs a
     * NotificationsParam naming its targets.
     */
    override fun iServerPutAllNotification(): Observable<CoreResponse> {
        return apiHelper.performServerPutReadAllNotification()
    }

    override fun iPerformServerGetListNotificationsYourPlanet(request: NotificationsRequest.ListNotificationsParam): Observable<MyProfileNotificationsResponse> {
        return apiHelper.performServerGetListNotificationsYourPlanet(request)
    }

    override fun iPerformServerGetListNotificationsUniverse(request: NotificationsRequest.ListNotificationsParam): Observable<MyProfileNotificationsResponse> {
        return apiHelper.performServerGetListNotificationsUniverse(request)
    }

    override fun iPerformServerDeleteNotifications(request: NotificationsRequest.NotificationsParam): Observable<CoreResponse> {
        return apiHelper.performServerDeleteNotifications(request)
    }
}
