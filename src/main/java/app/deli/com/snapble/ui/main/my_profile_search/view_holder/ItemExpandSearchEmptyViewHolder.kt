/*
 * Empty-state row for expand search, whose bind sets nothing on the view.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view_holder

import android.view.View

class ItemExpandSearchEmptyViewHolder(view: View) : BaseExpandSearchViewHolder(view){
    override fun bindEmptyData() {
        itemView.apply {

        }
    }
}
