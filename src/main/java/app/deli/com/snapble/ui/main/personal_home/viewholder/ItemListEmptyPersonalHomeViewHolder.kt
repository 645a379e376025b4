/*
 * Adds no members to BasePersonalHomeViewHolder, so the row shows its layout as inflated.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

class ItemListEmptyPersonalHomeViewHolder(view: View) :
    BasePersonalHomeViewHolder(view) {

}
