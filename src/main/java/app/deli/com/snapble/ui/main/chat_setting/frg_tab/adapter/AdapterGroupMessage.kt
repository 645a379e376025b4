/*
 * Adapts a mutable list of DataMessage items to rows inflated from item_view_group_message. Each
 * row's binding and click handling is left to ItemViewGroupMessage, and refreshView swaps the
 * contents in place and redraws every row.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view_holder.ItemViewGroupMessage

//<editor-fold desc="Group Message Adapter">
class AdapterGroupMessage(
    private var messages: MutableList<DataMessage>,
    private val onItemClick: (v: View, data: CallBackData, actionClick: ActionClick) -> Unit
) : CoreAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.CoreViewHolder {
        return ItemViewGroupMessage(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_view_group_message,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return messages.count()
    }

    override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewGroupMessage, so any
        // other holder type would throw ClassCastException.
        val msg = messages[position]
        (holder as ItemViewGroupMessage).onBindView(msg, onItemClick)
    }

    fun refreshView(msgs: List<DataMessage>) {
        // This empties the list passed to the constructor in place. Passing that same list as msgs
        // would clear it before the copy and leave no items.
        messages.clear()
        messages.addAll(msgs)
        // The whole list is replaced, so previously shown items are gone too
        notifyDataSetChanged()
    }
}
//</editor-fold>
