/*
 * Routes an adapter click, given as an ActionClick value and a CallBackData payload, to the home
 * chat fragment, its presenter or its activity. Pin and mute requests go to the server through the
 * presenter, are copied into local state and then redraw the clicked row. Open-chat clicks turn a
 * UserPost or a Conversation into the UserPost that initChatManager takes. Menu clicks open a
 * dialog built from a LastMessageData or a Conversation. A null callback or an unhandled action
 * does nothing.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatDiaLogData


internal class HomeChatFragmentDoingActionClick(private val callback: CallBackData?, private val action: ActionClick?, private val homeChatFragment: HomeChatFragment) : Function0<Unit> {

    /**
     * Delegates to doAction so the click handling can be passed around as a Function0 and run
     * later.
     */
    override fun invoke() {
        doAction()
    }

    fun doAction() {
        val callback = callback
        // With a null callback nothing happens, whatever the action.
        if (callback != null) {
            when (action) {
                ActionClick.REQUEST_PIN_CONVERSATION -> {
                    val targetId = callback.value1
                    if (targetId != null) {
                        // A data value of 0 sends an unpin request and 1 sends a pin request.
                        // Other values send nothing but still reach updatePinLocal, which is
                        // called right after the request call returns.
                        if (callback.data == 0) homeChatFragment.presenter.pPerformServerPostUnPinConversation(ChatConversationRequest.ModifiedConversation( targetId ,  callback.type))
                        else if (callback.data == 1) homeChatFragment.presenter.pPerformServerPostPinConversation(ChatConversationRequest.ModifiedConversation( targetId ,  callback.type))
                        homeChatFragment.updatePinLocal(targetId, callback.data as Int)
                    }
                    // The row is redrawn even when value1 is null and no request was made.
                    homeChatFragment.adapterChat?.notifyItemChanged(callback.position)

                }

                ActionClick.REQUEST_MUTE_CONVERSATION -> {
                    val targetId = callback.value1
                    if (targetId != null) {
                        // This follows the pinning scheme: 0 unmutes, 1 mutes, and the local mute
                        // state is updated right after.
                        if (callback.data == 0) homeChatFragment.presenter.pPerformServerPostUnMuteConversation(ChatConversationRequest.ModifiedConversation(targetId , callback.type))
                        else if (callback.data == 1) homeChatFragment.presenter.pPerformServerPostMuteConversation(ChatConversationRequest.ModifiedConversation(targetId ,  callback.type))
                        homeChatFragment.updateMuteLocal(targetId, callback.data as Int)
                    }
                    homeChatFragment.adapterChat?.notifyItemChanged(callback.position)
                }

                ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER -> {
                    val dataCallBack = callback.data
                    if (dataCallBack == null) {
                        return
                    } else if (dataCallBack is UserPost) {
                        val u = dataCallBack
                        u.target_type = callback.type
                        u.conversationId = callback.value1
                        homeChatFragment.initChatManager(u)
                    } else if (dataCallBack is Conversation) {
                        val item = dataCallBack
                        val u = UserPost(
                            item.to!!.jid,
                            item.to!!.name,
                            avatar = item.to?.avatar,
                            target_type =  item.type,
                            conversationId = item.id,
                            user_activity_status = item.to?.activityStatus,
                            isNormalChat = true
                        )
                        homeChatFragment.initChatManager(u)
                    }
                }

                ActionClick.ACTION_CHANGE_TAB -> {
                    // The callback's position is used as the tab index to filter by.
                    homeChatFragment.filterTypeChatByPosition(callback.position)
                }

                ActionClick.ACTION_MENU_CHAT -> {

                    //LastMessage
                    val dataChat = callback.sharingData as? LastMessageData
                    // For a last-message row, a dialog opens only with a target_id and an Int data
                    // value, which picks the dialog kind. A missing avatar goes to
                    // getRawStringImage as an empty string, and a missing conversationId becomes
                    // an empty convId.
                    if (dataChat?.target_id != null) {
                        val typeChat = callback.data as? Int
                        if (typeChat != null) {
                            homeChatFragment.showCustomDialogByKey(
                                    callback.position,
                                    typeChat,
                                    dataChat.target_id!!,
                                dataChat.target_type,
                                ChatDiaLogData(
                                    name = dataChat.target?.name,
                                    avatar = NewImageData(
                                        original =  dataChat.target?.getRawStringImage( dataChat.target?.avatar ?: "")
                                    ),
                                    convId = dataChat.target?.conversationId ?: ""
                                )
                            )
                        }
                    }

                    //Conversation
                    val item = callback.sharingData as? Conversation ?: return
                    // This runs after the last-message branch, not instead of it. It returns early
                    // unless sharingData is a Conversation with an id and data is an Int.
                    val targetId = item.id ?: return
                    val typeChat = callback.data as? Int ?: return

                    // The conversation's own id serves as both target id and convId, and its
                    // avatar is passed on without getRawStringImage.
                    homeChatFragment.showCustomDialogByKey(
                            callback.position,
                            typeChat,
                            targetId,
                        item.type,
                        ChatDiaLogData(
                            name = item.to?.name,
                            avatar = NewImageData(
                                    original =  item.to?.avatar
                            ),
                            convId = item.id ?: ""
                        )
                    )
                }

                ActionClick.REQUEST_OPEN_SEARCH_USER_NEWSFEED -> {
                    // Without a core activity the search screen is not opened.
                    val at = homeChatFragment.coreActivity ?: return
                    at.vOpenSearchUserFragment()
                }

                else -> {

                }
            }
        }
    }
}
