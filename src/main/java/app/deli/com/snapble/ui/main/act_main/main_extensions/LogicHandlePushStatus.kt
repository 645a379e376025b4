/*
 * Reacts to push payloads on behalf of MainActivity. Pushes that arrive while the activity is
 * showing appear as an auto-hiding banner whose tap runs a navigation action. Pushes that open the
 * app are routed straight to events, posts, followers, a forced logout or a chat screen. Both
 * routers read the same PUSH_CODE, OBJECT_ID and IMAGE_PATH keys. removePushContent deletes the
 * push keys from the activity's intent and, through LocalConstant, from local storage; the
 * kick-out and chat paths call it once they are done.
 */
package app.deli.com.snapble.ui.main.act_main.main_extensions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.LocalConstant
import app.deli.com.snapble.util.constants.NotificationConstants.NotifyPushCode

/**
 * Removes each push key from the activity's intent, then passes the same names to
 * LocalConstant.removeMultiKey. PUSH_TITLE, PUSH_MESSAGE and OBJECT_ID are not among them, so they
 * stay on the intent.
 */
fun MainActivity.removePushContent() {
    intent.removeExtra("CALL_DATA")
    intent.removeExtra("PUSH_CODE")
    intent.removeExtra("TARGET_ID")
    intent.removeExtra("IMAGE_PATH")
    intent.removeExtra("SENDER_ID")
    intent.removeExtra("SENDER_NAME")
    intent.removeExtra("TARGET_TYPE")
    intent.removeExtra("THREAD_ID")
    intent.removeExtra("NOTI_ID")
    intent.removeExtra("CALL_DATA")
    intent.removeExtra("CONVERSATION_ID")
    intent.removeExtra("CONVERSATION_TYPE")
    intent.removeExtra("GROUP_NAME")
    intent.removeExtra("CONVERSATION_JID")

    // Mirrors the intent keys above, so the copies LocalConstant holds under the same names are
    // cleared together in one batch.
    val keys = ArrayList<String>()
    keys.add("PUSH_CODE")
    keys.add("TARGET_ID")
    keys.add("IMAGE_PATH")
    keys.add("SENDER_ID")
    keys.add("SENDER_NAME")
    keys.add("TARGET_TYPE")
    keys.add("THREAD_ID")
    keys.add("NOTI_ID")
    keys.add("CALL_DATA")
    keys.add("CONVERSATION_ID")
    keys.add("CONVERSATION_TYPE")
    keys.add("GROUP_NAME")
    keys.add("CONVERSATION_JID")
    LocalConstant.removeMultiKey(keys)
}

/**
 * Handles pushes that arrive while the app is in the foreground. It shows a banner built from the
 * push title, message and image, and the lambda passed with it is what runs when the user acts on
 * that banner.
 */
fun MainActivity.handleLogicBroadcastReceiver(intent: Intent) {
    //------------handle logic push when app on the top
    val appCode = intent.extras?.getInt("PUSH_CODE")
    val title = intent.extras?.getString("PUSH_TITLE", null)
    val message = intent.extras?.getString("PUSH_MESSAGE", null)
    var image = intent.extras?.getString("IMAGE_PATH", null)
    val objectId = intent.extras?.getString("OBJECT_ID", null)
    // A missing or empty image falls back to a resource URI inside the app package, so the banner
    // always receives an image string.
    if (TextUtils.isEmpty(image)) image =
        Uri.parse("android.resource://app.deli.com.snapble/2131231894").toString()
    when (appCode) {
        // For these codes only the banner is shown; its lambda is empty, so tapping it does
        // nothing.
        NotifyPushCode.EVENT_BROADCAST, NotifyPushCode.EVENT_FOLLOWING_LIKE, NotifyPushCode.EVENT_COMMENT, NotifyPushCode.EVENT_REPLY, NotifyPushCode.AUTHOR_KICK_OUT -> {
            this.showNotificationViewWithAutoHide(
                TypeNotificationView.TypeActionApi, image
                    ?: "", title
                    ?: "", message
                    ?: ""
            ) {
            }
        }
        NotifyPushCode.EVENT_CLOSE, NotifyPushCode.EVENT_END, NotifyPushCode.EVENT_FOLLOWING_JOINED -> {
            this.showNotificationViewWithAutoHide(
                TypeNotificationView.TypeActionApi, image
                    ?: "", title
                    ?: "", message
                    ?: ""
            ) {
                // Navigation happens only when OBJECT_ID is present and non-empty.
                if (!TextUtils.isEmpty(objectId)) vOpenExploreEventFragment(objectId!!)
            }
        }
        NotifyPushCode.POST_NEW, NotifyPushCode.POST_REACT, NotifyPushCode.POST_COMMENT_YOUR_POST, NotifyPushCode.POST_REPLY, NotifyPushCode.POST_VOTES -> {
            this.showNotificationViewWithAutoHide(
                TypeNotificationView.TypeActionApi, image
                    ?: "", title
                    ?: "", message
                    ?: ""
            ) {
                // Only null is checked here, so an empty OBJECT_ID is still passed to
                // vOpenDetailPostFragment, unlike the event branch.
                if (objectId != null) vOpenDetailPostFragment(objectId)
            }
        }
        NotifyPushCode.FOLLOW_NEW -> {
            this.showNotificationViewWithAutoHide(
                TypeNotificationView.TypeActionApi, image
                    ?: "", title
                    ?: "", message
                    ?: ""
            ) {
                vOpenMyFollower()
            }
        }
        NotifyPushCode.FOLLOW_NEW_RQ -> {
            this.showNotificationViewWithAutoHide(
                TypeNotificationView.TypeActionApi, image
                    ?: "", title
                    ?: "", message
                    ?: ""
            ) {
                vOpenRequestFollowingFragment()
            }
        }
        else -> {
        }
    }
}

/**
 * Routes a push the user tapped to open the app. A null bundle gives a null appCode and falls to
 * else, but the verify-code flag at the end is still reset on every call.
 */
fun MainActivity.handleLogicActionPush(bundle: Bundle?) {
    //============handle logic click open app from push
    val objectId = bundle?.getString("OBJECT_ID")
    // A bundle without PUSH_CODE yields 0.
    val appCode = bundle?.getInt("PUSH_CODE", 0)
    when (appCode) {
        NotifyPushCode.EVENT_FOLLOWING_LIKE, NotifyPushCode.EVENT_COMMENT, NotifyPushCode.EVENT_REPLY, NotifyPushCode.EVENT_CLOSE, NotifyPushCode.EVENT_END, NotifyPushCode.EVENT_FOLLOWING_JOINED
        -> {
            if (!TextUtils.isEmpty(objectId)) vOpenExploreEventFragment(objectId!!)
        }

        NotifyPushCode.POST_NEW, NotifyPushCode.POST_REACT, NotifyPushCode.POST_COMMENT_YOUR_POST, NotifyPushCode.POST_REPLY, NotifyPushCode.POST_VOTES
        -> {
            if (!TextUtils.isEmpty(objectId)) {
                vOpenDetailPostFragment(objectId!!)
            }
        }

        NotifyPushCode.AUTHOR_KICK_OUT -> {
            // The kick-out sequence logs the user out, stops the XMPP service, zeroes the
            // notification counts, selects tab 0, opens the login screen, and finally clears every
            // stored push key.
            presenter.pForceUserLogout()
            stopService(Intent(applicationContext, SnapleXmppConnectService::class.java))
            vUpdateNumbNotification(0, 0)
            switchTabMain(0, true)
            intent.removeExtra("PUSH_CODE")
            this.vOpenLoginScreen(false, "")

            removePushContent()
        }
        NotifyPushCode.FOLLOW_NEW -> {

                // OBJECT_ID must be non-empty even though vOpenMyFollower does not take it.
                if (!TextUtils.isEmpty(objectId)) {
                        vOpenMyFollower()
                }

        }
        NotifyPushCode.FOLLOW_NEW_RQ -> {

            vOpenRequestFollowingFragment()

        }

        NotifyPushCode.XMPP -> {
            val conversationType = bundle?.getString("CONVERSATION_TYPE")
            val targetTypeBundle = bundle?.getString("TARGET_TYPE")
            val conversationId = bundle?.getString("CONVERSATION_ID")
            val conversationJid = bundle?.getString("CONVERSATION_JID")
            val groupName = bundle?.getString("GROUP_NAME")
            val senderName = bundle?.getString("SENDER_NAME")
            val userid = bundle?.getString("TARGET_ID")
            val senderId = bundle?.getString("SENDER_ID")
            val imageUser = bundle?.getString("IMAGE_PATH", null)
            val threadId = bundle?.getString("THREAD_ID", null)
            // Chat pushes are only opened for a logged-in user; otherwise the register screen is
            // shown.
            if (presenter.prCheckUserLogined()) {
                // CONVERSATION_TYPE takes priority, then TARGET_TYPE, then SINGLE mode. A
                // non-numeric string makes toInt throw NumberFormatException. Example:
                // CONVERSATION_TYPE empty and TARGET_TYPE "2" gives 2.
                val targetTypeGroup = if (conversationType.isNullOrEmpty()) {
                    targetTypeBundle?.toInt() ?: ConstantsValue.ChatMode.SINGLE.mode
                } else {
                    conversationType!!.toInt()
                }
                // Example: with a CONVERSATION_ID the uuid is the conversation JID. Without one in
                // GROUP mode it is TARGET_ID, and in any other mode it is SENDER_ID.
                val isGroup = !conversationId.isNullOrEmpty()
                // an existing conversation is addressed by its JID, otherwise by the sender or target user
                val getGroupId =
                        if (isGroup) conversationJid
                        else if (targetTypeGroup == ConstantsValue.ChatMode.GROUP.mode) userid else senderId
                // The group name is used only when a conversation id exists and the mode is GROUP;
                // otherwise the sender name is used, and null becomes "".
                val getName =
                        if (isGroup && targetTypeGroup == ConstantsValue.ChatMode.GROUP.mode) groupName else senderName
                // A group is told apart by target_type; like the chat list, it opens as a normal chat.
                val userPost = UserPost(
                        uuid = getGroupId,
                        name = getName ?: "",
                        avatar = imageUser,
                        target_type = targetTypeGroup,
                        conversationId = conversationId,
                        threadId = threadId,
                        isNormalChat = true
                )
                // ChatUtils.initChat turns the UserPost into the bundle that refreshConversation
                // uses to open the chat.
                val chatBundle = ChatUtils.initChat(userPost)
                (this as MainRoomChatActivity).refreshConversation(chatBundle)
                this.removePushContent()
            } else {
                this.vOpenRegister(false, "")
                this.removePushContent()
            }
        }
        else -> {
        }
    }

    //==== handle logic verify code push
    if (VerifyCodeActivity.isOpenVerifyCode) VerifyCodeActivity.isOpenVerifyCode = false
}

private fun actionPost(objectId: String) {
}
