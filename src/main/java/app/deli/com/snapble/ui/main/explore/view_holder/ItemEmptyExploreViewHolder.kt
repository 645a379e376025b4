/*
 * Empty-state row of the explore list; bindEmptyData ignores title and imageId and leaves the
 * inflated view unchanged.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View
import androidx.annotation.DrawableRes

class ItemEmptyExploreViewHolder(view: View) : BaseExploreViewHolder(view) {

    override fun bindEmptyData(title: String, @DrawableRes imageId: Int) {
        itemView.apply {
        }
    }
}
