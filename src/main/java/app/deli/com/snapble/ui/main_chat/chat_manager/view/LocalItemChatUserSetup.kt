/*
 * Handles a loaded UserPost for a chat item: it marks the item as group or single from the user's
 * uuid, then prepares the XMPP side for single chats. A normal chat with no connection gets a
 * server conversation created and a subscription sent. A normal chat that is not yet subscribed on
 * the live connection also gets a subscription. In both paths the fragment approves when it is
 * waiting on ACTION and the item's action user is the current user.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.ui.main_chat.chat_manager.data.StatusPending
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

/**
 * Sets the item's target type from the user's jid; for single chats creates the
 * conversation and/or subscribes, approving when the current user is the actor.
 */
class LocalItemChatUserSetup(
    private val item: ChatData,
    private val fragment: ChatManagerFragment,
) : (UserPost) -> Unit {
    override fun invoke(userPostDataObserver: UserPost) {
        // Only a uuid that contains the conference domain marks a group; a null uuid counts as
        // single.
        item.target_type = if (userPostDataObserver.uuid?.contains("@conference.messenger.example") == true) {
            ConstantsValue.ChatMode.GROUP.mode
        } else {
            ConstantsValue.ChatMode.SINGLE.mode
        }
        if (userPostDataObserver.target_type == ConstantsValue.ChatMode.SINGLE.mode) {
            if (userPostDataObserver.isNormalChat && !userPostDataObserver.isConnect) {
                fragment.presenter.pPerformServerCreateXmppConversation(
                    CreateXmppRoom(SnapbleXmppUtil.getJid(AppConstants.currentUUIDChat), 0)
                )
                fragment.sendSubscribe()
                // Moving to SUBSCRIBED here makes the same check below fail, so sendApprove runs
                // at most once per call.
                if (fragment.statusPending == StatusPending.ACTION && item.action_user?.uuid == AppConstants.currentUserUUID) {
                    fragment.statusPending = StatusPending.SUBSCRIBED
                    fragment.sendApprove()
                }
            }
            if (userPostDataObserver.isNormalChat && !SnapXmppUtilExt.isSubscribed(
                    SnapleXmppConnection.connection,
                    SnapbleXmppUtil.createSmackJid(AppConstants.currentUUIDChat)
                )
            ) {
                fragment.sendSubscribe()
                if (fragment.statusPending == StatusPending.ACTION && item.action_user?.uuid == AppConstants.currentUserUUID) {
                    fragment.statusPending = StatusPending.SUBSCRIBED
                    fragment.sendApprove()
                }
            }
        }
    }
}
