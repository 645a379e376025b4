/*
 * Refreshes the chat list held in the fragment's shared dataSet. Statuses are recomputed and the
 * list submitted off the main thread, then the screen is redrawn on the main thread.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import com.github.dhl.linkablelog.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun updateListMarkAsRead(list: List<ChatData>?, fragment: ChatManagerFragment) {
    // Sets is_read to 1 on the last dataSet entry matching each chat_id, and ids with no match are
    // skipped. A null list throws.
    for (chatData in list!!) ChatManagerFragment.dataSet.findLast { it.chat_id == chatData.chat_id }
        ?.is_read = 1
    fragment.listIds.clear()
}

suspend fun CoroutineScope.updateListChatOnRamJob(fragment: ChatManagerFragment) {
    Log.d("JOB_COROUTINE","updateListChatOnRam start")
    // Awaiting here means the main-thread redraw starts only after refreshStatusMessages,
    // processSendMarkReadMessage and submitList have returned.
    async { updateListChatOnRamResult(fragment) }.await()
    launch(Dispatchers.Main) { updateListChatOnRamEnd(fragment) }
}

fun updateListChatOnRamResult(fragment: ChatManagerFragment) {
    fragment.refreshStatusMessages(ChatManagerFragment.dataSet)

    fragment.processSendMarkReadMessage()
    fragment.adapterChat?.submitList(ChatManagerFragment.dataSet)
}
fun updateListChatOnRamEnd(fragment: ChatManagerFragment) {
    Log.d("JOB_COROUTINE","updateListChatOnRam end")
    fragment.displayDefaultEmptyMessage()
    fragment.adapterChat?.notifyDataSetChanged()
    // Scrolls back to position 0 after the redraw, if the list view is found.
    fragment.requireView().findViewById<RecyclerView?>(R.id.rvChat)?.smoothScrollToPosition(0)

}
