/*
 * Handles one click or request coming from the chat screen's list items and bottom panels, and
 * turns it into calls on the owning ChatManagerFragment. An instance is built with an action, its
 * CallBackData payload and the fragment, and does its work only when invoked, as a no-argument
 * function. The action picks a branch; the branch reads its input from one of the payload's slots
 * (data, value1, value2, messageData, sharingData, view, position) and either calls the fragment
 * directly or hands a helper object from the private factories at the bottom to AppConstants,
 * askPermission or fragment.validMainActivity. Branches read and write shared state on the
 * fragment (latestKeyword, listUpload, uploadTimes, modifiedMessage, tooltip) and in companion or
 * static lists such as CustomListContactView.selectedList and MainActivity.listReactFromServer.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.explore_all_list.data.ChildSearchPlaceLocationData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main_chat.chat_manager.adapter.ListEmotionsAdapter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomListContactView
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.chat_manager.param.FetchLinkRequest
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomBottomChatView
import app.deli.com.snapble.ui.main_chat.home_chat.custom.TypeBottomExploreData
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.custom.LinearLayoutManagerWithSmoothScroller
import app.deli.com.snapble.util.hideKeyboard
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.variables.AppVariables
import app.deli.com.snapble.util.variables.getDefaultListReactMessage
import com.fenchtose.tooltip.Tooltip
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit, so an instance can be passed or posted wherever a plain lambda is
 * expected. It holds only its three constructor values; each invocation re-reads the payload and
 * the fragment's current views and fields.
 */
internal class ChatManagerDoingActionClick(
    private val action: ActionClick?,
    private val callback: CallBackData?,
    private val fragment: ChatManagerFragment
) : () -> Unit {
    /**
     * Nothing happens unless both the action and the payload are non-null. Inside a branch, a
     * missing value or a payload of the wrong type usually ends that branch through a safe cast
     * and return, without any message to the user; actions with no branch fall to the empty else.
     */
    override fun invoke() {
        Log.d("ChatManagerFragment", "doingActionClick action= $action")
        if (callback != null && action != null) {
            when (action) {
                ActionClick.REQUEST_HANDLE_LOAD_MORE_BOTTOM_VIEW -> {
                    // Only the Event, Deal and Challenge subtypes choose a key. Any other subtype
                    // leaves keySend at its initial value, and the request below is still made
                    // with it.
                    val typeExploreData = callback.data as? TypeBottomExploreData ?: return
                    var keySend = ""
                    when (typeExploreData) {
                        is TypeBottomExploreData.TypeEvent -> {
                            keySend = CustomBottomChatView.listValidEventKey
                        }
                        is TypeBottomExploreData.TypeDeal -> {
                            keySend = CustomBottomChatView.listValidPromotionKey
                        }
                        is TypeBottomExploreData.TypeChallenge -> {
                            keySend = CustomBottomChatView.listValidChallengeKey
                        }
                        else -> {}
                    }
                    // The key and a LoadMoreSharingAction built for the same explore type go to
                    // the fragment together, so the callback knows which list its result belongs
                    // to.
                    fragment.validRequestLoadmore(
                        keySend,
                        loadMoreCallback(
                            fragment,
                            typeExploreData
                        )
                    )
                }
                // This branch removes nothing itself; it only closes the long-click menu.
                ActionClick.REQUEST_REMOVE_REACT -> {
                    fragment.closeLongClickMenu()
                }
                ActionClick.REQUEST_FETCH_BITMAP_AVA_LOCATION -> {
                    // value1 is passed on as the item id of the avatar to fetch, and data must be
                    // the image URL string.
                    val position = callback.value1 ?: return
                    val locationUrl = callback.data as? String ?: return
                    Log.d("ChatManagerFragment", "REQUEST_FETCH_BITMAP_AVA_LOCATION url= $locationUrl")
                    // A blank URL ends the branch here, before the URL constructor is reached.
                    if (locationUrl.isBlank()) return
                    val url = URL(locationUrl)
                    // The fetch runs on the IO dispatcher inside the fragment's autoDisposeScope,
                    // so the network read stays off the main thread and the job is tied to the
                    // fragment's lifecycle.
                    fragment.autoDisposeScope.launch(Dispatchers.IO) {
                        fetchAvatarLocation(fragment, url, position, callback)
                    }
                }
                ActionClick.ACTION_LOCATION_CLICK -> {
                    val data =
                        callback.data as? ChildSearchPlaceLocationData
                            ?: return
                    // A place without geometry is not dropped: both coordinates fall back to 0.0,
                    // so it is shared at latitude 0, longitude 0.
                    val lat = data.geometry?.location?.lat ?: 0.0
                    val lng = data.geometry?.location?.lng ?: 0.0
                    val des = data.name
                    val address = data.formatted_address
                    // The place name becomes the message title and formatted_address becomes its
                    // address.
                    fragment.createTmpShareLocationMessage(
                        ShareLocationData(
                            lat = lat,
                            lon = lng,
                            address = address,
                            title = des
                        )
                    )
                }
                ActionClick.CHOOSE_STICKER -> {
                    val stickerData = callback.data as? StickerData ?: return
                    // The tool panel is closed and the input field refocused before the temporary
                    // sticker message is created, and the sticker attachment panel is closed last.
                    fragment.processCloseTool()
                    fragment.requireView().findViewById<EditText>(R.id.edtInputChat)
                        ?.requestFocus()
                    fragment.createTmpStickerMsg(stickerData)
                    fragment.actionCloseAttachmentSticker()
                }
                ActionClick.REQUEST_ITEM_SEARCH_RESULT -> {
                    val typeExploreData = callback.data as? TypeBottomExploreData ?: return
                    val keyword = callback.value1 ?: return
                    // The keyword is kept on the fragment because requestLoadMoreSharingData
                    // receives only the explore type and the number 1, not the keyword.
                    fragment.latestKeyword = keyword
                    fragment.requestLoadMoreSharingData(typeExploreData, 1)
                }
                ActionClick.REQUEST_FETCH_LINK_DATA -> {
                    val link = callback.value1 ?: return
                    val chatData = callback.data as? ChatData ?: return
                    // Both a link in value1 and a ChatData payload are required. The link goes to
                    // the presenter together with the message's chat_id.
                    fragment.presenter.pPerformServerGetFetchingMetadataLink(
                        FetchLinkRequest.FetchLinkParam(
                            link,
                            chatData.chat_id
                        )
                    )
                }
                ActionClick.REQUEST_SEND_SELECTED_CONTACT -> {
                    // One temporary contact message is created per entry of the shared
                    // selectedList, in its iteration order, copying only name and phone, either of
                    // which may be null. An empty selection creates no message, but the view reset
                    // below still runs.
                    CustomListContactView.selectedList.iterator().forEach {
                        fragment.createTmpContactMessage(
                            contactInfo = ContactInfo(
                                name = it.data?.name,
                                phone = it.data?.phone
                            )
                        )
                    }
                    // Pull-to-refresh is turned back on, then the contact picker is hidden and its
                    // data cleared. Each line looks the view up again and skips quietly if it is
                    // not in the layout.
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swiHome)?.isEnabled = true
                    fragment.requireView().findViewById<CustomListContactView>(R.id.contactAttachment)?.toGone()
                    fragment.requireView().findViewById<CustomListContactView>(R.id.contactAttachment)?.clearData()
                }
                ActionClick.REQUEST_SELECT_CONTACT -> {
                    fragment.displayLimitedContactList()
                }
                ActionClick.REQUEST_START_RECORD_AUDIO -> {
                    // Recording needs all three permissions. On grant, a ResetRecordingCallback
                    // for this fragment runs; on decline, RecordAudioLogCallback; when the user
                    // has denied for good, the settings dialog opens with the library's message.
                    // The null-safe chain means nothing is attached if askPermission returns null.
                    fragment.askPermission(
                        "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        acceptedblock = recordPermissionGrantedCallback(fragment)
                    )?.onDeclined(recordPermissionDeclinedCallback)
                        ?.also {
                            it.runtimePermission
                                .onForeverDenied { message ->
                                    Log.v("TEST", "RECORD_AUDIO onForeverDenied $message")
                                    fragment.vOnOpenSettingDialog(message)
                                }
                        }
                }
                ActionClick.REQUEST_SEND_RECORD_AUDIO -> {
                    // Sending closes the bottom attachment view before the recording is finished
                    // and handed on to the fragment.
                    fragment.actionCloseBottomAttachmentView()
                    fragment.doneRecordingAudio()
                }
                ActionClick.REQUEST_CANCEL_RECORD_AUDIO -> {
                    // Cancelling first calls processRecordAudioTool, then cancels the recording,
                    // and closes the attachment view last.
                    fragment.processRecordAudioTool()
                    fragment.cancelProcessRecordAudio()
                    fragment.actionCloseBottomAttachmentView()
                }
                ActionClick.REQUEST_SHARE_CHALLENGE -> {
                    val data =
                        callback.data as? ChallengeData
                            ?: return
                    // The three share branches follow one pattern: the payload is cast, and a
                    // helper that creates the temporary message is handed to
                    // AppConstants.getMainConversationObj. Promotions and events both carry
                    // EventData; only the helper class differs.
                    AppConstants.getMainConversationObj(
                        shareChallengeCallback(
                            fragment,
                            data
                        )
                    )
                }
                ActionClick.REQUEST_SHARE_PROMOTION -> {
                    val data =
                        callback.data as? EventData ?: return
                    AppConstants.getMainConversationObj(
                        sharePromotionCallback(
                            fragment,
                            data
                        )
                    )
                }
                ActionClick.REQUEST_SHARE_EVENT -> {
                    val data = callback.data as? EventData ?: return
                    AppConstants.getMainConversationObj(
                        shareEventCallback(
                            fragment,
                            data
                        )
                    )
                }
                ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE -> {
                    // The fragment is given DoingActionNoOp as its callback for closing the bottom
                    // slide.
                    fragment.closeBottomWhenClickedBack(closeBottomCallback)
                }
                ActionClick.REQUEST_OPEN_SEARCH_CHAT_FULL -> {
                    // The full search view opens only for a TypeBottomExploreData payload.
                    val typeExploreData = callback.data as? TypeBottomExploreData ?: return
                    fragment.openBottomAttachmentFull(typeExploreData)
                }
                // messageData takes priority; data is used only when messageData is null. Only
                // states 5 and 1 can be resent, and the fragment is told about the resend before
                // either path runs. A photo in state 1 and any other content type in state 1 or 5
                // are rebuilt through detectActionCreateMessage; only a photo in state 5
                // re-uploads its files.
                ActionClick.REQUEST_RESEND_MESSAGE -> {
                    val messageData = callback.messageData ?: callback.data as? ChatData ?: return
                    if (messageData.state != 5 && messageData.state != 1) return
                    fragment.notifyStateResendMessage(messageData.chat_id)
                    if (messageData.content_type == ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO_XMPP.type) {
                        if (messageData.state != 5) {
                            fragment.detectActionCreateMessage(messageData)
                        } else {
                            // The upload list is refilled from the message only when it is empty,
                            // and only local (non-web-URL) images are added. An existing list is
                            // reused as it is, not merged.
                            if (fragment.listUpload.isNullOrEmpty()) {
                                // Images whose URL is already a web link are skipped, as are blank
                                // or null paths. For example, with one web URL and one local path,
                                // only the local path is queued.
                                messageData.attachment?.images?.forEach {
                                    if (!AppConstants.isWebUrlLink(it.imageUrl)) {
                                        val link = it.imageUrl
                                        if (!link.isNullOrBlank()) {
                                            fragment.listUpload.add(LocalMediaData(path = link))
                                        }
                                    }
                                }
                            }
                            // The upload counter is reset before the loop, and one upload starts
                            // per queued file. The same LocalMediaData object is passed as the
                            // option, so setting chatId also changes the entry in listUpload. When
                            // chat_id is null, the fallback id is built per item with a fresh
                            // System.nanoTime(), so each file gets a different value.
                            fragment.uploadTimes = 0
                            fragment.listUpload.forEach {
                                fragment.presenter.pServerUploadFileMedia(
                                    context = fragment.requireActivity(),
                                    file = File(it.path),
                                    option = it.also { data ->
                                        data.chatId =
                                            messageData.chat_id ?: (fragment.getUUID() + System.nanoTime())
                                    },
                                )
                            }
                        }
                    } else {
                        fragment.detectActionCreateMessage(messageData)
                    }
                }
                ActionClick.REQUEST_SEND_REACT_MESSAGE -> {
                    // value1 is the message id and value2 the reaction. The branch ends unless the
                    // server reaction list has an entry whose uuid matches.
                    val messageId = callback.value1 ?: return
                    val react = callback.value2 ?: return
                    val hasReact = MainActivity.listReactFromServer
                        .firstOrNull { it.uuid == messageId } ?: return

                    hasReact.let {
                        // The copy gets an empty usersReact list. The entry in listReactFromServer
                        // keeps its own list; only the copy goes to updateModifiedReactMessage
                        // with the shared dataSet.
                        val newReact =
                            it.copy(
                                usersReact = ArrayList()
                            )
                        fragment.updateModifiedReactMessage(newReact, react, ChatManagerFragment.dataSet)
                    }

                }
                ActionClick.REQUEST_ATTACHMENT_REPLY_MESSAGE -> {
                    // Unlike most branches, this one reads the target chat id from value2, not
                    // value1.
                    val chatId = callback.value2 ?: return
                    fragment.scrollToMessage(chatId)
                }
                ActionClick.REQUEST_OPEN_LIST_REACT -> {
                    val messageId = callback.value1 ?: return
                    val context = fragment.context ?: return
                    // When the default reaction list is empty, no tooltip is shown and any tooltip
                    // already open stays.
                    if (AppVariables.getDefaultListReactMessage().isNotEmpty()) {
                        val adapter = ListEmotionsAdapter(
                            AppVariables.getDefaultListReactMessage(),
                            messageId,
                            callback.type,
                            adapterReactCallback(fragment)
                        )
                        // The row is inflated with no parent because it is placed into the
                        // tooltip, not into the fragment's layout.
                        val layout = fragment.layoutInflater.inflate(
                            R.layout.layout_list_react_messages,
                            null
                        )
                        layout.findViewById<RecyclerView>(R.id.rvReactMessages)?.apply {
                            setRecycledViewPool(recycledViewPool)
                            // The emotions list scrolls horizontally. Item animations are turned
                            // off, and the size is marked fixed because the list does not change
                            // while the tooltip is open.
                            layoutManager = LinearLayoutManagerWithSmoothScroller(this.context, RecyclerView.HORIZONTAL, false)
                            this.adapter = adapter
                            itemAnimator = null
                            setHasFixedSize(true)
                        }

                        // Any previous tooltip is dismissed first, so only one reaction picker is
                        // on screen; the new one then replaces the stored reference.
                        if (fragment.tooltip != null) {
                            fragment.tooltip?.dismiss()
                        }

                        // sharingData must be the View to anchor to; the cast is unchecked. The
                        // tooltip cannot be cancelled by touch and is attached to the
                        // containerChat view group.
                        fragment.tooltip = Tooltip.Builder(context)
                            .anchor(callback.sharingData as View, 1)
                            .content(layout)
                            .cancelable(false)
                            .withTip(
                                Tooltip.Tip(
                                    50,
                                    25,
                                    ContextCompat.getColor(
                                        context,
                                        R.color.clBlackOpacity30
                                    ), 0
                                )
                            )
                            .into(fragment.requireView().findViewById<ViewGroup>(R.id.containerChat))
                            .show()
                    }
                }
                ActionClick.CHAT_REQUEST_OPEN_LIST_SEEN -> {
                    callback.listSeen ?: return
                }
                ActionClick.CHAT_REQUEST_SEND_HELLO -> {
                    fragment.createTmpTextMessage(fragment.resources.getString(R.string.lb_hello))
                }
                ActionClick.CHAT_REQUEST_CHANGE_ALIAS_NAME -> {
                    // Three callbacks are passed in order; only the first carries the fragment and
                    // opens the rename dialog.
                    AppConstants.actionWithConversationType(
                        aliasNameCallback(fragment),
                        aliasNameSecondCallback,
                        aliasNameThirdCallback
                    )
                }
                ActionClick.CHAT_REQUEST_OPEN_DETAIL_MEMBER -> {
                    val partnerId = callback.value1 ?: return
                    // A logged-out user is sent to registration with false and an empty string.
                    // When logged in, tapping one's own id goes through validMainActivity with
                    // DoingActionSwitchTab, and any other id is opened through
                    // getMainConversationObj.
                    if (fragment.presenter.prCheckUserLogined()) {
                        if (partnerId != AppConstants.currentUserUUID) {
                            AppConstants.getMainConversationObj(
                                memberDetailCallback(fragment, partnerId)
                            )
                        } else {
                            fragment.validMainActivity(ownUserCallback)
                        }
                    } else {
                        fragment.vOpenRegister(false, "")
                    }
                }
                ActionClick.CHAT_REQUEST_MENU_MODIFIED_OWNER_TEXT -> {
                    // The four menu branches share one shape: the message is stored in
                    // fragment.modifiedMessage before the menu is shown, and they differ only in
                    // the show method they call with callback.view.
                    val modifiedMessageData = callback.messageData ?: callback.data as? ChatData ?: return
                    fragment.modifiedMessage = modifiedMessageData
                    fragment.showModifiedOwnedText(callback.view)
                }
                ActionClick.CHAT_REQUEST_MENU_MODIFIED_OTHER_TEXT -> {
                    val modifiedMessageData = callback.messageData ?: callback.data as? ChatData ?: return
                    fragment.modifiedMessage = modifiedMessageData
                    fragment.showModifiedOtherText(callback.view)
                }
                ActionClick.CHAT_REQUEST_MENU_MODIFIED_OWNER_MEDIA_MESSAGE -> {
                    val modifiedMessageData = callback.messageData ?: callback.data as? ChatData ?: return
                    fragment.modifiedMessage = modifiedMessageData
                    fragment.showModifiedMessageOwnerMedia(callback.view)
                }
                ActionClick.CHAT_REQUEST_MENU_MODIFIED_OTHER_MEDIA_MESSAGE -> {
                    val modifiedMessageData = callback.messageData ?: callback.data as? ChatData ?: return
                    fragment.modifiedMessage = modifiedMessageData
                    fragment.showModifiedOtherMessageMedia(callback.view)
                }
                ActionClick.CHAT_REQUEST_SEND_LOCATION -> {
                }
                ActionClick.CHAT_REQUEST_OPEN_DETAIL_POST -> {
                    val postId = callback.value1 ?: return
                    fragment.vOpenDetailPostFragment(postId)
                }
                ActionClick.CHAT_REQUEST_OPEN_DETAIL_EVENT -> {
                    // The keyboard is hidden before the event id is checked, so it closes even
                    // when value1 is null.
                    fragment.requireView().findViewById<EditText>(R.id.edtInputChat)?.let {
                        hideKeyboard(it)
                    }
                    val eventId = callback.value1 ?: return
                    fragment.vOpenExploreEventFragment(eventId)
                }
                ActionClick.CHAT_REQUEST_OPEN_SLIDE_SHOW -> {
                    fragment.requireView().findViewById<EditText>(R.id.edtInputChat)?.let {
                        hideKeyboard(it)
                    }
                    // Only the outer type is checked; the elements are cast to SlideData without a
                    // check, and callback.position is passed as the starting item.
                    if (callback.data is MutableList<*>) {
                        fragment.vOpenSlideRotatedFullMedia(
                            callback.position,
                            callback.data as MutableList<app.deli.com.snapble.ui.custom.data.SlideData>
                        )
                    }
                }
                ActionClick.CHAT_REQUEST_OPEN_DETAIL_PARTNER -> {
                    val partnerId = callback.value1 ?: return
                    fragment.vOpenExploreMerchantFragment(partnerId)
                }
                ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER -> {
                    // The whole payload goes to DoingActionSendTarget, not a single field.
                    AppConstants.getMainConversationObj(
                        openChatOtherCallback(
                            callback,
                            fragment
                        )
                    )
                }
                ActionClick.REQUEST_SEND_INVITE_CONTACT -> {
                    val data =
                        callback.sharingData as? ContactInfo ?: return
                    // The invite dialog helper gets the contact and the original payload and runs
                    // through validMainActivity.
                    fragment.validMainActivity(
                        inviteContactCallback(
                            fragment,
                            contact = data,
                            callback
                        )
                    )
                }
                ActionClick.CHAT_REQUEST_OPEN_CONTACT -> {
                    val data =
                        callback.sharingData as? ContactInfo ?: return
                    // The contact's phone is passed to openCallScreen as it is, even if it is
                    // null.
                    fragment.openCallScreen(data.phone)
                }
                ActionClick.CHAT_REQUEST_OPEN_PROMOTION -> {
                    val dealId = callback.value1 ?: return
                    fragment.vOpenExploreDealDetail(dealId)
                }
                ActionClick.CHAT_REQUEST_OPEN_CHALLENGE -> {
                    val challengeId = callback.value1 ?: return
                    fragment.vOpenChallengeFromExplore(challengeId)
                }
                ActionClick.CHAT_REQUEST_OPEN_DOWNLOADING -> {
                    // sharingData must be a ChatAttachmentData; the cast is unchecked.
                    fragment.permissionDownload(
                        callback.sharingData as ChatAttachmentData,
                        callback.view
                    )
                }
                ActionClick.CHAT_UN_PIN_MSG -> {
                    AppConstants.getMainConversationObj(
                        unPinMsgCallback(
                            fragment,
                            callback
                        )
                    )
                }
                ActionClick.CHAT_SELECT_PIN_MSG -> {
                    // Finds the index of the first message in the adapter whose chat_id equals
                    // that of the pinned ChatData. For example, with ids [a, b, c] and pinned id b
                    // the index is 1, and the list smooth-scrolls there. A null adapter or no
                    // match ends the branch.
                    val position = fragment.adapterChat?.getChatList()?.withIndex()
                        ?.firstOrNull {
                            it.value.chat_id == (callback.data as ChatData).chat_id
                        }?.index
                    position ?: return
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
                        ?.smoothScrollToPosition(position)
                }
                ActionClick.REQUEST_CHAT_FILTER_MEMBER_MSG -> {
                    fragment.handleFilterMemberMsg()
                }
                ActionClick.REQUEST_OPEN_WEBVIEW_CONTENT -> {
                    val data = callback.value1 ?: return
                    fragment.openWebView(data)
                }
                ActionClick.REQUEST_OPEN_LIST_REACTED -> {
                    Log.d(
                        "ChatManagerFragment",
                        "ActionClick.REQUEST_OPEN_LIST_REACTED ${callback.data})"
                    )
                    // Because of erasure, the safe cast checks only that data is a MutableList,
                    // not its elements; anything else passes null to showReactUserList.
                    val data =
                        callback.data as? MutableList<ChildReactionData>
                    fragment.showReactUserList(data)
                }

                ActionClick.UN_PIN_MESSAGE -> {
                    val data =
                        callback.data as DataMessage
                    // data must be a DataMessage; the cast is unchecked.
                    AppConstants.getMainConversationObj(unPinMessageCallback(fragment, data))
                }
                ActionClick.CHAT_POSITION_PIN_MESSAGE -> {
                    val data =
                        callback.data as DataMessage
                    // scrollToMessage is tried first. Only when it returns false is the
                    // ShowHistoryCallback for the same message handed to getMainConversationObj.
                    if (!fragment.scrollToMessage(data.id)) {
                        AppConstants.getMainConversationObj(
                            positionPinMessageCallback(
                                data,
                                fragment
                            )
                        )
                    }
                }
                else -> {
                }
            }
        }
    }
}

// The callbacks handed out above, each one a helper of this package.
private fun loadMoreCallback(fragment: ChatManagerFragment, type: TypeBottomExploreData) = LoadMoreSharingAction(fragment, type)
private fun shareChallengeCallback(fragment: ChatManagerFragment, data: ChallengeData) = TmpChallengeMessageAction(fragment, data)
private fun sharePromotionCallback(fragment: ChatManagerFragment, data: EventData) = TmpPromotionMessageAction(fragment, data)
private fun shareEventCallback(fragment: ChatManagerFragment, data: EventData) = TmpEventMessageAction(fragment, data)
/**
 * Helpers that need no input are shared single values; the others are built afresh on each call
 * with the fragment or payload they use.
 */
private val closeBottomCallback = DoingActionNoOp
private fun recordPermissionGrantedCallback(fragment: ChatManagerFragment) = ResetRecordingCallback(fragment)
private val recordPermissionDeclinedCallback = RecordAudioLogCallback
private fun aliasNameCallback(fragment: ChatManagerFragment) = DoingActionRenameDialog(fragment)
private val aliasNameSecondCallback = DoingActionIgnoreStrings
private val aliasNameThirdCallback = DoingActionIgnoreString
private fun memberDetailCallback(fragment: ChatManagerFragment, partnerId: String) = DoingActionOpenChat(fragment, partnerId)
private val ownUserCallback = DoingActionSwitchTab
private fun openChatOtherCallback(callback: CallBackData, fragment: ChatManagerFragment) = DoingActionSendTarget(callback, fragment)
private fun inviteContactCallback(fragment: ChatManagerFragment, contact: ContactInfo, callback: CallBackData) = DoingActionInviteDialog(fragment, contact, callback)
private fun unPinMsgCallback(fragment: ChatManagerFragment, callback: CallBackData) = PinMessageCallback(fragment, callback)
private fun unPinMessageCallback(fragment: ChatManagerFragment, data: DataMessage) = UnpinMessageCallback(fragment, data)
private fun positionPinMessageCallback(data: DataMessage, fragment: ChatManagerFragment) = ShowHistoryCallback(data, fragment)
private fun adapterReactCallback(fragment: ChatManagerFragment) = DoingActionAdapterReact(fragment)
/**
 * Defined as an extension on CoroutineScope so it can be called from inside the launch block
 * above. It passes the position through as itemId to loadThumbAndNotify.
 */
private suspend fun kotlinx.coroutines.CoroutineScope.fetchAvatarLocation(fragment: ChatManagerFragment, url: URL, itemId: String, callBackData: CallBackData) =
    loadThumbAndNotify(fragment, url, itemId, callBackData)
