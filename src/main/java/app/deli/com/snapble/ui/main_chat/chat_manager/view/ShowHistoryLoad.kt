/*
 * Turns a page of history messages into ChatData and merges them into the fragment's shared
 * dataSet, which stays sorted newest first with one entry per chat_id. The rebuilt list goes to
 * updateHeadAndEndMsg and is copied into backupChatData inside the async block. Only after that
 * block is awaited does a Main-dispatcher coroutine refresh the adapter and restore either the
 * scroll position or the active search hit.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment.Companion.dataSet
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import com.github.dhl.linkablelog.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Rebuilds the shared dataSet from a page of history in the background, then hands it to the list
 * and scrolls on the main thread.
 */
suspend fun CoroutineScope.showHistoryLoad(
    messages: List<DataMessage>,
    fragment: ChatManagerFragment,
    scrollPosition: Int,
) {
// Load data
    Log.d("JOB_COROUTINE", "ENDPOINT_SERVER_GET_MESSAGE_HISTORY_CONVERSATION")
    val job = async {
        val listData = ArrayList<ChatData>()
        // Iterates a copy, so changes to the caller's list during conversion do not affect this
        // loop.
        for (message in ArrayList(messages)) {
            var user: UserPost? = null
            AppConstants.getMainConversationObj {
                // user stays null for group conversations; only a non-group conversation object is
                // passed on to toChatData.
                if (it.target_type != ConstantsValue.ChatMode.GROUP.mode) user = it
            }
            val chatData = SnapbleXmppUtil.toChatData(
                message,
                user,
                false
            )

            // Falls back to the creator when no acting user is set.
            if (chatData.action_user == null && chatData.user_created != null) {
                chatData.action_user = chatData.user_created
            }
            listData.add(chatData)
        }
        dataSet.addAll(listData)
        if (dataSet.size > 1) dataSet.sortByDescending { it.action_time }
        val seen: MutableSet<String?> = HashSet()
        val filtered: MutableList<ChatData> = ArrayList()
        for (item in dataSet) {
            // Because the list is sorted newest first, add() keeps the latest copy of each
            // chat_id: items a@5 and a@3 keep a@5. All null ids count as one.
            if (seen.add(item.chat_id)) {
                filtered.add(item)
            }
        }
        dataSet.clear()
        dataSet.addAll(filtered)
        fragment.updateHeadAndEndMsg(dataSet)

        fragment.apply {
            backupChatData.clear()
            backupChatData.addAll(dataSet)
        }
    }
    // Awaiting makes sure the list is rebuilt before the adapter sees it.
    job.await()
    launch(Dispatchers.Main) {
        fragment.apply {
            adapterChat?.submitList(dataSet)
            displayDefaultEmptyMessage()
            adapterChat?.notifyDataSetChanged()
            if (scrollPosition > -1) {
                if (TextUtils.isEmpty(keySearchMessage)) {
                    // Clamps to the last row: with 10 items, position 12 scrolls to 9.
                    if (scrollPosition >= dataSet.size) {
                        requireView().findViewById<RecyclerView>(R.id.rvChat)
                            ?.scrollToPosition(dataSet.size - 1)
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.rvChat)
                            ?.scrollToPosition(scrollPosition)
                    }
                } else {
                    // While a search keyword is set, the current search hit is shown again instead
                    // of scrolling.
                    val position = listMessageSearch?.get(positionMessageSearch)
                    handleShowSearch(
                        position?.id,
                        null,
                        keySearchMessage!!
                    )
                }
            }
        }
    }
}
