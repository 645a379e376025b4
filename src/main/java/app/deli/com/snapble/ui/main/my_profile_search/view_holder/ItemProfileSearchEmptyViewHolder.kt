/*
 * Empty-state row for profile search, whose bind sets nothing on the view.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view_holder

import android.view.View

class ItemProfileSearchEmptyViewHolder(view: View) : BaseProfileSearchViewHolder(view){
    override fun bindEmptyData() {
        itemView.apply {

        }
    }
}
