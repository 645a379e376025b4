/*
 * Empty-state holder for the rotate list; bindEmptyData leaves the inflated view as it is.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

class ItemEmptyRotateViewHolder(view: View) : BaseListRotateViewHolder(view) {

    override fun bindEmptyData() {
        itemView.apply {
        }
    }
}
