/*
 * Runs updateDeletedChat as a child coroutine, waits for it, then runs removePinnedMessage on the
 * main thread. The two steps share indexDataSet: the first writes it and the second reads it.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Marks the message as deleted, then updates the UI on the main thread.
internal suspend fun CoroutineScope.deleteXmppMessageAsync(
    indexDataSet: Ref.IntRef,
    data: CopyOnWriteArrayList<ChatData>,
    isForYou: Boolean,
    fragment: ChatManagerFragment,
    messageId: String
){
    val deffered = async {
        updateDeletedChat(
            indexDataSet,
            data,
            isForYou,
            fragment,
            messageId
        )
    }
    // The await makes sure indexDataSet holds the found index, or -1, before the UI step reads it.
    deffered.await()
    launch(Dispatchers.Main) {
        removePinnedMessage(
            indexDataSet,
            fragment,
            messageId
        )
    }
}
