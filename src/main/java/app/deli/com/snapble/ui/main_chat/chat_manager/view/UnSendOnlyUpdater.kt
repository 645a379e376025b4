/*
 * Sets the shared unSendOnly flag to true only for chat states 1, 5 or 6, and to false for any
 * other state.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData

import kotlin.jvm.internal.Ref

// deleteNormalChat callback setting the unSendOnly flag
internal class UnSendOnlyUpdater(private val unSendOnly: Ref.BooleanRef) : (ChatData) -> Unit {
    override fun invoke(chat: ChatData) {
        unSendOnly.element =
            chat.state == 1 || chat.state == 5 || chat.state == 6
    }
}
