/*
 * Runs a notification-list click once it is built from a callback and an action. A tab change is
 * passed to the fragment's tab switch, and a delete click records the notification id and asks the
 * presenter to delete it. All other actions go to the base-class click handler passed in as a
 * function.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.KeyEventDetail
import app.deli.com.snapble.ui.main.my_profile_notification.data.request.NotificationsRequest

internal class DoingActionClickAction(
        private val callback: CallBackData?,
        private val action: ActionClick?,
        private val fragment: ProfileNotificationFragment,
        // Base class handling of the click, for actions not handled here
        private val superDoingActionClick: (CallBackData, ActionClick?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null callback does nothing, not even the base-class handler, because the whole
        // dispatch sits inside this run block.
        callback?.run {
            when (action) {
                ActionClick.ACTION_CHANGE_TAB -> {
                    fragment.changeTabNoti(position)
                }

                ActionClick.ACTION_DELETE_NOTIFICATION -> {
                    value1?.run {
                        // The id is put in mapNoti under the NOTI_ID key before the delete request
                        // starts. A null value1 skips both steps.
                        fragment.mapNoti[KeyEventDetail.NOTI_ID.key] = this
                        fragment.presenter.pPerformServerDeleteNotifications(NotificationsRequest.NotificationsParam(this))
                    }
                }

                else -> superDoingActionClick(this, action)
            }
        }
    }
}
