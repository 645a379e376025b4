/*
 * Keeps a group post's online-member count in step with its room. On each occupant join or leave,
 * it copies MultiUserChat.occupantsCount into post.onlineMember, logs it, and asks the fragment to
 * redraw its top info menu.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

import com.github.dhl.linkablelog.Log

import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.ParticipantStatusListener
import org.jxmpp.jid.EntityFullJid

class GroupPresentStatusListener(
        val post: UserPost,
        val mucChat: MultiUserChat,
        val fragment: ChatManagerFragment
) : ParticipantStatusListener {
    override fun joined(participant: EntityFullJid?) {
        post.onlineMember = mucChat.occupantsCount
        Log.d("ChatManagerFragment", "ONLINE MEMBER ${mucChat.occupantsCount}")
        // The view refresh is posted to the UI thread because this callback can run on a
        // connection thread. It is skipped when coreActivity is null.
        fragment.coreActivity?.runOnUiThread {
            fragment.updateInfoMenuTopChat()
        }
    }

    override fun left(participant: EntityFullJid?) {
        post.onlineMember = mucChat.occupantsCount
        Log.d("ChatManagerFragment", "ONLINE MEMBER ${mucChat.occupantsCount}")
        fragment.coreActivity?.runOnUiThread {
            fragment.updateInfoMenuTopChat()
        }
    }
}
