/*
 * For normal chats only, adds an incoming chat message to the list, then either counts it as
 * unread or marks it read.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.util.constants.AppConstants

internal class ReceiveMessageCallback constructor(private val chat: ChatData,
                                                  private val fragment: ChatManagerFragment) : (UserPost) -> Unit {

    override fun invoke(it: UserPost) {
        if (it.isNormalChat) {
            // A missing sender is filled in with the current UserPost, so that addLocalItemChat
            // and the check below have a uuid to use.
            if (chat.action_user == null) {
                chat.action_user = it
            }
            fragment.addLocalItemChat(chat, chat.action_user?.uuid)
            // If the unread banner is visible and the sender is someone else, the unread count
            // rises and the banner is refreshed; own messages, or a hidden or absent banner, lead
            // straight to sendMarkRead.
            if (fragment.requireView().findViewById<ConstraintLayout>(R.id.viewUnread) != null && fragment.requireView().findViewById<ConstraintLayout>(R.id.viewUnread).visibility == View.VISIBLE && chat.action_user?.uuid != AppConstants.currentUserUUID) {
                fragment.isHasUnread += 1
                fragment.displayUnreadMessages()
            } else {
                fragment.sendMarkRead(chat.chat_id, chat.target_type)
            }
        }
    }

}
