/*
 * Handles the like and reply actions that arrive as queued intents. For each one it reloads the
 * session values from shared preferences, checks that the conversation ids are present, and calls
 * the server's quick-reply API. It then writes a local copy of the sent message to the Realm
 * database, marked SENT or FAIL depending on the result, and shows a toast. onHandleWork blocks on
 * a CountDownLatch until the Rx chain ends, so the work is not finished before the callbacks run.
 * The two builder methods make a ChatData for text or a sticker, and both hand it to
 * createLocalMessage, which turns it into a Smack message, parses it back into a message object
 * and stores it.
 */
package app.deli.com.snapble.fcm

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.core.app.JobIntentService

import app.deli.com.snapble.R
import app.deli.com.snapble.SnapbleApp
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.chat.xmpp.QuickReplyRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.constants.AppConstants

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jivesoftware.smack.packet.Message
import java.util.concurrent.CountDownLatch

/**
 * Runs queued work off the main thread; each intent carries the action plus CONVERSATION_ID and
 * CONVERSATION_JID extras.
 */
class QuickActionReceiver : JobIntentService() {
    companion object {
        /**
         * Action strings that onHandleWork matches against intent.action; any other action does
         * nothing after the guard.
         */
        const val QUICK_REPLY_KEY = "ACTION_KEY_REPLY"
        const val QUICK_LIKE_KEY = "ACTION_KEY_LIKE"

        const val QUICK_REPLY_CODE = 1001
        const val QUICK_LIKE_CODE = 1002

        /**
         * Extra key under which the reply text is read in the reply branch.
         */
        const val QUICK_REPLY_DATA_KEY = "QUICK_KEY_REPLY"
        /**
         * JobIntentService expects the same job id for all work enqueued for this service class.
         */
        const val JOB_ID = 10001
        /**
         * Entry point for callers; the work runs later in onHandleWork on a background thread.
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, QuickActionReceiver::class.java, JOB_ID, work)
        }
    }

    /**
     * Runs on a worker thread, so every toast must reach the main thread, either through a Handler
     * post or through observeOn(mainThread) in the Rx chains.
     */
    override fun onHandleWork(intent: Intent) {
        //get Dataa
        val convId = intent.getStringExtra("CONVERSATION_ID")
        val jid = intent.getStringExtra("CONVERSATION_JID")
        // Each preference is read with an empty default, and any blank value among the current jid
        // and user id makes the method stop early.
        val currentJid = EasySharedPreference.getString("KEY_GET_CURRENT_JID", "")
        val userId = EasySharedPreference.getString("KEY_GET_CURRENT_USERID", "")
        val userName = EasySharedPreference.getString("KEY_GET_CURRENT_USERNAME", "")
        val userAvatar = EasySharedPreference.getString("KEY_GET_CURRENT_USERAVATAR", "")

        // Only blank session values are replaced, so values already held in AppConstants take
        // precedence over the stored copies.
        if (AppConstants.currentDeviceId.isBlank()) {
            AppConstants.updateCurrentDeviceId(
                EasySharedPreference.getString(
                    "KEY_GET_CURRENT_DEVICE_ID",
                    ""
                )
            )
        }
        if (AppConstants.currentUserToken.isBlank()) {
            AppConstants.updateCurrentUserToken(
                EasySharedPreference.getString(
                    "KEY_GET_CURRENT_USERTOKEN",
                    ""
                )
            )
        }
        if (AppConstants.currentDeviceToken.isBlank()) {
            AppConstants.updateCurrentDeviceToken(
                EasySharedPreference.getString(
                    "KEY_GET_CURRENT_DEVICE_TOKEN",
                    ""
                )
            )
        }
        Log.d("QuickActionReceiver", intent.action)
        Log.d("QuickActionReceiver", convId)
        Log.d("QuickActionReceiver", SnapbleApp.snapbleContext)
        Log.d("QuickActionReceiver", AppConstants.currentUserUUID)
        Log.d("QuickActionReceiver", AppConstants.currentJid)
        // If any required id is missing, the method shows the server error toast and returns
        // before making any network call, creating a latch or writing to the database.
        if (currentJid.isBlank()
            || userId.isBlank()
            || convId.isNullOrBlank()
            || jid.isNullOrBlank()
        ) {
            // Toast needs a Looper thread, which is why it is posted to the main looper from this
            // worker thread.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.lb_text_error_server),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            return
        }

        // May be null; only the reply branch reads it, and it skips the call when the text is null
        // or blank.
        val replyText = intent.getStringExtra(QUICK_REPLY_DATA_KEY)

        // The id is a UUID with System.nanoTime appended. The same value is sent to the server and
        // used for the local record, so both refer to one message.
        val newMsId = CommonUtils.getUUID() + System.nanoTime()

        // One count is released by doFinally after success or error, or right away by the elvis
        // branch when the API returns null. The await in each branch therefore cannot wait forever
        // on a missing stream, though it still waits for a stream that never terminates.
        val latch = CountDownLatch(1)
        when (intent.action) {
            QUICK_LIKE_KEY -> {
                // Like sends only the conversation id and message id, and the local copy is a
                // fixed sticker rather than text.
                AppApiHelper(null, applicationContext).performServerXmppQuickAcceptance(
                    QuickReplyRequest(
                        convId,
                        newMsId
                    )
                )
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.doFinally { latch.countDown() }
                    ?.subscribe({ response ->
                        val stickerData =
                            StickerData("snapble_sticker_029", "", 64f, 64f, "image/png")
                        // Any code other than API_SUCCESS still stores the sticker locally, but in
                        // FAIL state, so the chat shows the attempt.
                        if (response.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                            createTmpStickerMsg(
                                applicationContext,
                                stickerData,
                                newMsId,
                                jid,
                                currentJid,
                                userId,
                                userName,
                                userAvatar,
                                ChatDefines.ChatMessageState.SENT
                            )
                            // Runs on the main thread because of observeOn, so Toast can be called
                            // directly here.
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.lb_share_outside_media_success),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            createTmpStickerMsg(
                                applicationContext,
                                stickerData,
                                newMsId,
                                jid,
                                currentJid,
                                userId,
                                userName,
                                userAvatar,
                                ChatDefines.ChatMessageState.FAIL
                            )
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.lb_text_error_server),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }, {
                        // A stream error, such as a network failure, is handled like a non-success
                        // code: the sticker is saved as FAIL and the error toast is shown.
                        val stickerData =
                            StickerData("snapble_sticker_029", "", 64f, 64f, "image/png")
                        createTmpStickerMsg(
                            applicationContext,
                            stickerData,
                            newMsId,
                            jid,
                            currentJid,
                            userId,
                            userName,
                            userAvatar,
                            ChatDefines.ChatMessageState.FAIL
                        )
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.lb_text_error_server),
                            Toast.LENGTH_SHORT
                        )
                            .show()

                    }, {
                        // Only logs; database writes and toasts happen in the success and error
                        // callbacks.
                        Log.d("QuickActionReceiver", "OnComplete")
                    }) ?: latch.countDown()
                // Blocks the worker thread until the latch is released, which keeps the job alive
                // while the callbacks run.
                latch.await()
            }
            QUICK_REPLY_KEY -> {
                // A blank or null reply skips the request and the await, so the work ends at once.
                if (!replyText.isNullOrBlank()) {
                    Log.d("QuickActionReceiver", replyText)
                    // The request carries the content type "snapble/text" and the raw, untrimmed
                    // reply text.
                    val request = QuickReplyRequest(
                        convId,
                        newMsId,
                        "snapble/text",
                        replyText
                    )
                    AppApiHelper(null, applicationContext).performServerXmppQuickReply(request)
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.doFinally { latch.countDown() }
                        ?.subscribe({ response ->
                            if (response.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                                // add message to db
                                createTmpTextMessage(
                                    applicationContext,
                                    replyText,
                                    newMsId,
                                    jid,
                                    currentJid,
                                    userId,
                                    userName,
                                    userAvatar,
                                    ChatDefines.ChatMessageState.SENT
                                )
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.lb_share_outside_media_success),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            } else {
                                //xử lý chổ lỗi
                                createTmpTextMessage(
                                    applicationContext,
                                    replyText,
                                    newMsId,
                                    jid,
                                    currentJid,
                                    userId,
                                    userName,
                                    userAvatar,
                                    ChatDefines.ChatMessageState.FAIL
                                )
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.lb_text_error_server),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }, {
                            // The error path shows the toast before saving, the reverse of the
                            // order in the success branch; both store the text with FAIL state.
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.lb_text_error_server),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            createTmpTextMessage(
                                applicationContext,
                                replyText,
                                newMsId,
                                jid,
                                currentJid,
                                userId,
                                userName,
                                userAvatar,
                                ChatDefines.ChatMessageState.FAIL
                            )
                        }, {
                            Log.d("QuickActionReceiver", "OnComplete")
                        }) ?: latch.countDown()
                    // Same wait as in the like branch; it is reached only when a request was
                    // actually attempted.
                    latch.await()
                }
            }
        }
    }


    /**
     * Builds a text ChatData from the reply and the current user, then delegates storage to
     * createLocalMessage with the given state.
     */
    private fun createTmpTextMessage(
        context: Context,
        message: String,
        msId: String,
        jid: String,
        currentJid: String,
        userId: String,
        userName: String,
        userAvatar: String,
        type: Int
    ) {
        // Only the local copy is trimmed; the server received the reply exactly as typed.
        val content = message.trim()
        val dateCreate = DateKUtils.generateDateCreateAt()
        val typeChat = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_TEXT.type


        // msId goes in the last constructor position, which is where the local id is later read
        // for the Smack message id.
        val chatData = ChatData(
            null,
            null, null, null, content, null, typeChat, dateCreate, null, null, null, null, msId
        )
        // The 0 in the third position is passed as is for every locally created message.
        val user = UserPost(
            userId,
            userName, 0, userAvatar
        )
        chatData.action_user = user
        createLocalMessage(chatData, context, jid, currentJid, type)
    }


    /**
     * Sticker counterpart of createTmpTextMessage: the content is null and the sticker sits in the
     * last slot of ChatAttachmentData.
     */
    private fun createTmpStickerMsg(
        context: Context,
        sticker: StickerData?,
        msId: String,
        jid: String,
        currentJid: String,
        userId: String,
        userName: String,
        userAvatar: String,
        type: Int
    ) {
        // Every attachment field except the sticker is null, so the stored message holds only
        // sticker data.
        val attachmentData = ChatAttachmentData(
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, sticker
        )
        val dateCreate = DateKUtils.generateDateCreateAt()
        val typeChat = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_STICKER.type
        val chatData = ChatData(
            null, null,
            null, null,
            null, null, typeChat, dateCreate, null, attachmentData, null, null, msId
        )
        val user = UserPost(
            userId,
            userName, 0, userAvatar
        )
        chatData.action_user = user

        createLocalMessage(chatData, context, jid, currentJid, type)
    }


    /**
     * Marks the data as shared, converts it into a Smack message, parses that back into the app's
     * message object and stores it. Nothing is stored when the jid cannot be built, the body is
     * blank or parsing returns null.
     */
    private fun createLocalMessage(
        data: ChatData,
        context: Context,
        jidNoti: String,
        jidCurrent: String,
        status: Int
    ) {
        //  insert to db
        data.isShare = true
        // The casts below rely on index 0 holding the extension list and index 1 holding the body
        // string; a different shape would throw at the cast.
        val packet = SnapbleXmppUtil.createListExtensionChat(data, context)
        // A null jid means nothing is stored, even though the server call may already have
        // succeeded.
        val jid = SnapbleXmppUtil.createSmackJid(jidNoti)
        if (jid != null) {
            // checkSendSingleChat picks chat or groupchat from the conversation jid, so the stored
            // message matches the conversation type.
            val type = if (SnapbleXmppUtil.checkSendSingleChat(jidNoti)) Message.Type.chat
            else Message.Type.groupchat

            // Uses the local id when set; otherwise it makes a fresh id with the same UUID plus
            // nanoTime scheme.
            val smackMsg = SnapXmppUtilExt.createXmppMessage(
                jid, packet[0] as ArrayList<SnapbleXmppExtension>, packet[1] as String,
                data.local_id ?: CommonUtils.getUUID() + System.nanoTime(), type
            ).build()

            // The message is stored only when it has a non-blank body; parsing goes through the
            // XML form so stored messages take the same path as received ones.
            if (!smackMsg.body.isNullOrBlank()) {
                // process message object
                val msgObj =
                    SnapbleXmppUtil.toMessageObject(smackMsg.toXML().toString())
                // The parsed sender is replaced with the current user's jid, and the state becomes
                // the SENT or FAIL passed by the caller.
                msgObj?.from = jidCurrent
                msgObj?.msgState = status
                // Each timestamp comes from a separate call, so actionTime and dateCreated can
                // differ slightly.
                msgObj?.actionTime = DateKUtils.generateDateCreateAt()
                msgObj?.dateCreated = DateKUtils.generateDateCreateAt()
                // Stored as unread; insertOrUpdate replaces any record that already has the same
                // id.
                msgObj?.isRead = false
                // save to local db
                msgObj?.let { MsgRealmDb.insertOrUpdateMessage(it) }
            }
        }

    }

}
