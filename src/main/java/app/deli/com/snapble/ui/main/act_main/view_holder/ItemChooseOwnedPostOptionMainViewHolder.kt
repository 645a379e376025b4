/*
 * View holder for an owned post row. Its EventData bind only logs and updates no views.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import app.deli.com.snapble.data.network.response.EventData
import com.github.dhl.linkablelog.Log

class ItemChooseOwnedPostOptionMainViewHolder(view: View) :
    BaseOptionMainViewHolder(view) {
    override fun bindData(data: EventData?) {
        Log.v("TEST", "ItemChooseOwnedPostOptionMainViewHolder bindData")
    }
}
