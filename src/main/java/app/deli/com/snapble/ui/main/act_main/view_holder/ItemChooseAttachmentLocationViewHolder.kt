/*
 * View holder for a location attachment row. Its bind logs the string it receives and updates no
 * views.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import com.github.dhl.linkablelog.Log

class ItemChooseAttachmentLocationViewHolder(view: View) : BaseOptionMainViewHolder(view) {
    override fun bindData(data: String?) {
        Log.v("TEST", "ItemDetailContentChallengeViewHolder bindData= $data")
        data?.let { item ->
            itemView.run {

            }
        }
    }
}
