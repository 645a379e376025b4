/*
 * Presenter for the profile notification screen that turns each of the four interface calls into a
 * server request and routes the replies back to the view. Each request is started through initApi
 * with an endpoint name, and executeResponse later receives a method string and picks a branch by
 * matching it against those same names. A branch casts the reply to the type it expects, unwraps
 * the nested fields and pushes them to the view through vRefreshPagination or vRefreshApiResponse.
 * Any other method string goes to the inherited executeResponse, so the base post-detail handling
 * keeps working on this screen.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.main.my_profile_notification.contract.IProfileNotificationContract
import app.deli.com.snapble.ui.main.my_profile_notification.data.request.NotificationsRequest
import app.deli.com.snapble.ui.main.my_profile_notification.data.response.MyProfileNotificationsResponse
import app.deli.com.snapble.ui.main.my_profile_notification.view.IProfileNotificationView
import app.deli.com.snapble.ui.main.new_detail_post.presenter.CoreNewDetailPostPresenter
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import java.util.Optional

import javax.inject.Inject

class ProfileNotificationPresenter<V : IProfileNotificationView, I : IProfileNotificationContract>
@Inject constructor(
        contract: I,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable

) : CoreNewDetailPostPresenter<V, I>(contract, schedulerProvider, compositeDisposable), IProfileNotificationPresenter<V, I> {

    /**
     * Every branch shown ends without output when the cast fails, a nested field is null or no
     * view is attached. Such a reply is dropped and is not handed to super. Only method names not
     * listed here fall through to the base class.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        when (method) {
            "ENDPOINT_SERVER_GET_USER_NOTIFICATION_YOUR_PLANET" -> {
                // Pagination is sent before the list data. A reply whose data holds no pagination
                // still reaches vRefreshApiResponse. A reply with null data, or one that is not a
                // MyProfileNotificationsResponse, reaches neither call.
                Optional.ofNullable(response as? MyProfileNotificationsResponse)
                        .ifPresent { resp ->
                            Optional.ofNullable(resp.data)
                                    .ifPresent { respData ->
                                        Optional.ofNullable(respData.pagination)
                                                .ifPresent {
                                                    // Inside this lambda, `it` is the pagination from
                                                    // the enclosing ifPresent, and the lambda's own
                                                    // parameter is named `view`.
                                                    Optional.ofNullable(view)
                                                            .ifPresent { view ->
                                                                view.vRefreshPagination(method, it)
                                                            }
                                                }

                                        // This runs whether or not pagination was present, and it
                                        // passes the unwrapped data object rather than the whole
                                        // response.
                                        Optional.ofNullable(view)
                                                .ifPresent {
                                                    it.vRefreshApiResponse(method, respData)
                                                }
                                    }
                        }
            }

            "ENDPOINT_SERVER_GET_USER_NOTIFICATION_UNIVERSE" -> {
                // Same unwrapping as the your-planet branch. The method string passed on is what
                // lets the view tell which feed the page and data belong to.
                Optional.ofNullable(response as? MyProfileNotificationsResponse)
                        .ifPresent { resp ->
                            Optional.ofNullable(resp.data)
                                    .ifPresent { respData ->
                                        Optional.ofNullable(respData.pagination)
                                                .ifPresent {
                                                    Optional.ofNullable(view)
                                                            .ifPresent { view ->
                                                                view.vRefreshPagination(method, it)
                                                            }
                                                }

                                        Optional.ofNullable(view)
                                                .ifPresent {
                                                    it.vRefreshApiResponse(method, respData)
                                                }
                                    }
                        }
            }

            "ENDPOINT_SERVER_PUT_READ_ALL_NOTIFICATION" -> {
                // The read-all reply only needs to be a CoreResponse. The whole response is
                // forwarded, not a data field.
                Optional.ofNullable(response as? CoreResponse)
                        .ifPresent { resp ->
                            Optional.ofNullable(view)
                                    .ifPresent {
                                        it.vRefreshApiResponse(method, resp)
                                    }
                        }
            }

            "ENDPOINT_SERVER_DELETE_USER_NOTIFICATION" -> {
                // The delete reply is handled like read-all. The view gets the CoreResponse and
                // can act on it by the method name.
                Optional.ofNullable(response as? CoreResponse)
                        .ifPresent { resp ->
                            Optional.ofNullable(view)
                                    .ifPresent {
                                        it.vRefreshApiResponse(method, resp)
                                    }
                        }
            }

            "ENDPOINT_SERVER_PUT_READ_ONE_NOTIFICATION" -> {
                // No presenter method here starts this request, yet its reply is still routed to
                // the view when the base class delivers it.
                Optional.ofNullable(response as? CoreResponse)
                        .ifPresent { resp ->
                            Optional.ofNullable(view)
                                    .ifPresent {
                                        it.vRefreshApiResponse(method, resp)
                                    }
                        }
            }

            else -> super.executeResponse(method, response, options, isFromPush, *arr)
        }
    }

    /**
     * The lambda gets the method name back from initApi along with the contract, and passes both
     * to runApi so that the reply carries the name executeResponse switches on.
     */
    override fun pPerformServerGetListNotificationsYourPlanet(request: NotificationsRequest.ListNotificationsParam) {
        initApi("ENDPOINT_SERVER_GET_USER_NOTIFICATION_YOUR_PLANET") { method, iCoreContract ->
            runApi(method, iCoreContract.iPerformServerGetListNotificationsYourPlanet(request))
        }
    }

    override fun pPerformServerGetListNotificationsUniverse(request: NotificationsRequest.ListNotificationsParam) {
        initApi("ENDPOINT_SERVER_GET_USER_NOTIFICATION_UNIVERSE") { method, iCoreContract ->
            runApi(method, iCoreContract.iPerformServerGetListNotificationsUniverse(request))
        }
    }

    /**
     * The delete request carries the notification id. The view stores the same id before calling
     * this.
     */
    override fun pPerformServerDeleteNotifications(request: NotificationsRequest.NotificationsParam) {
        initApi("ENDPOINT_SERVER_DELETE_USER_NOTIFICATION") { method, iCoreContract ->
            runApi(method, iCoreContract.iPerformServerDeleteNotifications(request))
        }
    }

    override fun pServerPutAllNotification() {
        initApi("ENDPOINT_SERVER_PUT_READ_ALL_NOTIFICATION") { method, iCoreContract ->
            runApi(method, iCoreContract.iServerPutAllNotification())
        }
    }
}
