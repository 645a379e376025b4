/*
 * Declares the shared row-holder base: each bind hook defaults to a no-op, so a subclass overrides
 * only the hook for its own row kind, and the other hooks do nothing when called on it.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.NotificationData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseProfileNotificationViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    open fun bindEmptyData() {}
    open fun bindPlanetData(data: NotificationData, listener: (View, CallBackData, ActionClick) -> Unit) {}
    open fun bindUniverseData(
        data: NotificationData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
    }
}
