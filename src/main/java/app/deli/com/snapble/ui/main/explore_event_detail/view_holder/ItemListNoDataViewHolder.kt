/*
 * Placeholder row for empty lists; its bind method leaves the inflated layout unchanged.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

class ItemListNoDataViewHolder(view: View) : BasePopUpViewHolder(view) {

    override fun bindEmptyData() {
    }

}
