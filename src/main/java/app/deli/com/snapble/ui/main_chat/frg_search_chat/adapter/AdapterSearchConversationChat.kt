/*
 * Lists the conversations found by a chat search. refreshData swaps in the whole list and sets the
 * search key, which each row receives for highlighting, while addMoreData appends a page and keeps
 * the current key. Tapping a row passes its conversation to the callback with
 * CHAT_REQUEST_OPEN_CHAT_OTHER.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

/**
 * The given list is edited in place by refreshData and addMoreData, so the caller's list and
 * listData always hold the same items.
 */
class AdapterSearchConversationChat(private val cons: MutableList<Conversation>,
                                    private val onCallback: (View, CallBackData,ActionClick) -> Unit) : CoreAdapter()  {

    private var keySearch: String = ""

    override fun getItemCount(): Int {
        return cons.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(R.layout.item_search_chat,parent)
        return ItemSearchConversationChat(view)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemSearchConversationChat).bindData(cons[position],keySearch)
        holder.itemView.setOnClickListener {
            onCallback(it, CallBackData(null, data = cons[position]), ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER)
        }
    }

    fun refreshData(data:List<Conversation>,key:String = ""){
        keySearch = key
        cons.clear()
        cons.addAll(data)
        notifyDataSetChanged()
    }

    fun addMoreData(data:List<Conversation>){
        cons.addAll(data)
        // New items start at the old size: 10 items plus 5 appended gives a size of 15, so the
        // notified range starts at 10 and covers 5 items.
        notifyItemRangeInserted(cons.size - data.size,data.size)
    }

    val listData: List<Conversation>
        get() = cons

}
