/*
 * Shows a contact row by writing ContactInfo's name and phone into the two labels. Null data
 * leaves both labels unchanged.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ContactInfo
import com.github.dhl.linkablelog.Log

class ItemChooseContactOptionMainViewHolder(view: View) :
    BaseOptionMainViewHolder(view) {
    override fun bindData(data: ContactInfo?) {
        Log.v("TEST", "ItemChooseMemberOptionMainViewHolder bindData")
        data?.let { item ->
            itemView.run {
                findViewById<AppCompatTextView>(R.id.lbTitleContact)?.text = item.name
                // The phone number fills the description label. The ?. calls skip any label
                // missing from the layout.
                findViewById<AppCompatTextView>(R.id.lbDescContact)?.text = item.phone

            }
        }
    }
}
