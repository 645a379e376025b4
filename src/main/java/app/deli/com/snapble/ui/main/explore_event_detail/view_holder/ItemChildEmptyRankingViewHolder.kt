/*
 * Empty-state holder for rankings whose bind ignores the title and image it receives.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

class ItemChildEmptyRankingViewHolder(view: View) : BaseRankingViewHolder(view) {

    override fun bindEmptyData(title: String, imageId: Int) {
        with(this.itemView) {

        }
    }

}
