/*
 * Given a UserPost, asks the fragment to create a temporary event message for it. It then calls
 * toggleInfoBottom on the bottomAttachmentFull panel and containerChat layout with false and 0L.
 * The message is created first.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomBottomChatView

internal class TmpEventMessageAction(
    private val fragment: ChatManagerFragment,
    private val event: app.deli.com.snapble.data.network.response.EventData
) : (UserPost) -> Unit {
    override fun invoke(user: UserPost) {
        fragment.createTmpEventMessage(event, user)
        fragment.toggleInfoBottom(
            fragment.requireView().findViewById<CustomBottomChatView>(R.id.bottomAttachmentFull),
            fragment.requireView().findViewById<ConstraintLayout>(R.id.containerChat),
            false,
            0L
        )
    }
}
