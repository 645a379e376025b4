/*
 * Loads stored messages for the user between the last loaded chat item and a given message time,
 * then passes them to the fragment to display.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.model.DataMessage

internal class ShowHistoryCallback constructor(private val message: DataMessage,
                                               private val fragment: ChatManagerFragment) : (UserPost) -> Unit {

    override fun invoke(userPost: UserPost) {
        // The last entry of the shared static dataSet must be a ChatData; its action_time is the
        // lower bound.
        val fromTime = (ChatManagerFragment.dataSet[ChatManagerFragment.dataSet.size - 1] as ChatData).action_time
        val toTime = message.actionTime
        val ojMsgs = MsgRealmDb.getMessageBetweenTime(userPost.uuid, fromTime, toTime)

        // This is the last index after the loaded messages are appended; for example, 20 items
        // plus 5 messages gives 24.
        val removePosition = ChatManagerFragment.dataSet.size + ojMsgs.size - 1
        fragment.showHistory(ojMsgs, removePosition)
    }

}
