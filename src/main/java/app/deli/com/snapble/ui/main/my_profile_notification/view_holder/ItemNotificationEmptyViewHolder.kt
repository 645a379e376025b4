/*
 * Binds the empty row by running an empty block, leaving the inflated view untouched.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view_holder

import android.view.View

class ItemNotificationEmptyViewHolder(view: View) :
    BaseProfileNotificationViewHolder(view) {
    override fun bindEmptyData() {
        itemView.run {
        }
    }

}
