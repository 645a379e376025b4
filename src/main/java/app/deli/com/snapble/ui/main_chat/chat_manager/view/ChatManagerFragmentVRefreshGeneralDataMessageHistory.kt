package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment.Companion.dataSet

import com.github.dhl.linkablelog.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class ChatManagerFragmentVRefreshGeneralDataMessageHistory(val lastMessages: List<LastMessageData>,private val fragment : ChatManagerFragment) : suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d(
            "JOB_COROUTINE",
            "ENDPOINT_SERVER_GET_MESSAGE_HISTORY_CONVERSATION"
        )
        scope.async {
            // Inserts before the last existing element, so the old last message stays at the end;
            // size 5 gives position 4.
            val position = if (dataSet.size > 0) dataSet.size - 1 else 0
            dataSet.addAll(position, lastMessages)
            // Keep only the first message for each ref
            val distinct = dataSet.distinctBy { it.ref }
            // distinctBy returns a new list, so clearing dataSet does not empty it.
            dataSet.clear()
            dataSet.addAll(distinct)
            dataSet.forEach {
                // Every kept message, old or fetched, gets state 2 before statuses are refreshed.
                it.state = 2
            }
            fragment.refreshStatusMessages(dataSet)
            fragment.backupChatData.clear()
            fragment.backupChatData.addAll(dataSet)
            fragment.adapterChat?.submitList(dataSet)
        }.await()
        // UI updates run on Main only after the list work above has finished.
        scope.launch(Dispatchers.Main) {
            fragment.displayDefaultEmptyMessage()
            fragment.adapterChat?.notifyDataSetChanged()
        }
    }

}
