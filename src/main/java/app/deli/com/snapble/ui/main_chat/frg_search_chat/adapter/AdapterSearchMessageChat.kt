/*
 * Lists the messages found by a chat search, using the same row layout as the conversation
 * results. refreshData replaces the list and the search key, while addMoreData appends a page and
 * keeps the key. Tapping a row hands its message to the callback with
 * CHAT_REQUEST_OPEN_CHAT_OTHER.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class AdapterSearchMessageChat(private val messages:MutableList<DataMessage>,
                               private val onCallback: (View, CallBackData,ActionClick) -> Unit) : CoreAdapter()  {

    /**
     * Blank by default, and a blank key leaves rows without highlighting.
     */
    private var keySearch: String = ""

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(R.layout.item_search_chat,parent)
        return ItemSearchMessageChat(view)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemSearchMessageChat).bindData(messages[position],keySearch)
        holder.itemView.setOnClickListener {
            // Reads the message at the position captured when the row was bound.
            onCallback(it, CallBackData(null, data = messages[position]), ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER)
        }
    }

    fun refreshData(data:List<DataMessage>,key:String = ""){
        keySearch = key
        messages.clear()
        messages.addAll(data)
        notifyDataSetChanged()
    }

    fun addMoreData(data:List<DataMessage>){
        messages.addAll(data)
        // With 20 items and 10 appended, the notified range starts at 20 and covers 10 items.
        notifyItemRangeInserted(messages.size - data.size,data.size)
    }
}
