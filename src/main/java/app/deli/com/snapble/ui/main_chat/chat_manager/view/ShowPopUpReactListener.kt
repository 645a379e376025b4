/*
 * Acts as a callback that, given a long-pressed ChatData, opens a ReactPopupDialog anchored on the
 * touched view. It does nothing if the message is a sticker or no view was given. The dialog's
 * result callback always closes the fragment's long-click menu. It then either applies a chosen
 * reaction to the shared dataSet or sends a pin or unpin request through the fragment's presenter,
 * depending on the message's current pin state.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.view.View
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.ReactPopupDialog
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.constants.AppConstants

/**
 * Implements (ChatData) -> Unit, so an instance can be passed wherever a plain ChatData callback
 * is expected.
 */
class ShowPopUpReactListener(
    private val view: View?,
    private val myOwner: Boolean,
    private val fragment: ChatManagerFragment,
) : (ChatData) -> Unit {

    override fun invoke(it: ChatData) {
        view?.let { viewTouched ->
            if (it.typeMessage != ChatDefines.CodeChatDefinition.CODE_SEND_STICKER.ordinal){
                ReactPopupDialog(
                    viewTouched,
                    myOwner,
                    it.isPinedMsg
                ) { _, data, action ->
                    fragment.closeLongClickMenu()

                    if (action == ActionClick.REQUEST_CHOICE_REACTION) {
                        var reactionUpdate: ChildReactionData? = null
                        // Only a ChildReactionData payload updates anything, and a message with no
                        // chat_id is skipped as well.
                        if (data?.data is ChildReactionData) reactionUpdate =
                            (data?.data as ChildReactionData)
                        reactionUpdate?.let { reactData ->
                            it.chat_id?.let { chatId ->
                                fragment.updateModifiedReactMessage(
                                    reactData,
                                    chatId,
                                    ChatManagerFragment.dataSet
                                )
                            }
                        }
                    } else if (action == ActionClick.REQUEST_PIN_MESSAGE) {
                        AppConstants.getMainConversationObj { userPost ->
                            val dateCreatedAt = DateKUtils.generateDateCreateAt()
                            // The current pin flag picks the request: unpinned messages get pinned
                            // and pinned ones get unpinned.
                            if (!it.isPinedMsg) {
                                // At most five messages can be pinned
                                if (!fragment.listPinnedMessage.isNullOrEmpty() && fragment.listPinnedMessage?.size!! >= 5) {
                                    fragment.showDiloagPinMessage()
                                    // Returns from the callback lambda only, so no pin request is
                                    // sent once the limit dialog shows.
                                    return@getMainConversationObj
                                }
                                fragment.presenter.pPerformServerXmppPinMessage(
                                    userPost.conversationId,
                                    it.chat_id,
                                    XmppPinMessageRequest(
                                        it.chat_id,
                                        it.action_time,
                                        fragment.getUUID() + System.nanoTime(),
                                        dateCreatedAt
                                    )
                                )
                            } else {
                                // Unpinning sends the same request shape as pinning; only the
                                // presenter method differs.
                                fragment.presenter.pPerformServerXmppUnPinMessage(
                                    userPost.conversationId,
                                    it.chat_id,
                                    XmppPinMessageRequest(
                                        it.chat_id,
                                        it.action_time,
                                        fragment.getUUID() + System.nanoTime(),
                                        dateCreatedAt
                                    )
                                )
                            }
                        }
                    }
                }.showPopUp(it.list_react)
            }
        }
    }

}
