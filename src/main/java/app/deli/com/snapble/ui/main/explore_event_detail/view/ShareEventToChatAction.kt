/*
 * Turns an event detail carried in callback data into a sharing model and asks the main activity
 * to show the share-to-all-connects list. It does nothing unless thisApply.data is an EventDetail.
 * From the event it derives display fields, an attachment request keyed by the event uuid, and a
 * ChatData copy of the event fields. It then bundles them into one SharingConnectModel passed to
 * processDisplayNewSharingConnect.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

internal class ShareEventToChatAction(
    private val thisApply: CallBackData,
    private val fragment: ExploreEventFragment
) : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        (thisApply.data as? EventDetail)?.let { data ->
            val sharingTitleEvent = data.name
            // A null image is passed to getRawStringImage as an empty string, and so is a missing
            // partner image below.
            val sharingImageEvent =
                data.getRawStringImage(data.image ?: "")
            var sharingSubTitleEvent: String? = data.location?.address
            // When the address is null, empty or only whitespace, the subtitle is the localized
            // online-event label instead.
            if (sharingSubTitleEvent.isNullOrBlank()) {
                sharingSubTitleEvent =
                    fragment.resources.getString(R.string.lb_online_event)
            } else {
                sharingSubTitleEvent = data.location?.address
            }

            val sharingType =
                ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type
            // The request attachment holds only the event uuid, while the full event fields go
            // into sharingChatData below.
            val attachmentParam = ChatRequest.AttachmentParam(event = data.uuid)

            val sharingImagePartner =
                data.getRawStringImage(
                    data.partner?.image.orEmpty(),
                )
            val sharingTitlePartner =
                data.partner?.name
            val sharingChatData = ChatData()
            sharingChatData.apply {
                // Uses the same type constant as sharingType, so the chat data and the request
                // name the same attachment kind.
                content_type =
                    ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type
                attachment = ChatAttachmentData().apply {
                    event = EventData().apply {
                        uuid = data.uuid
                        title = data.name
                        valid_from = data.valid_from
                        valid_to = data.valid_to
                        content = data.description
                        style = data.eventStyle
                        image = data.image
                        address = data.location?.address
                    }
                }
            }
            // The first and seventh positional arguments are null, and chatData is passed by name
            // after the positional ones.
            val sharingData = SharingConnectModel(
                null,
                sharingTitleEvent,
                sharingImageEvent,
                sharingSubTitleEvent,
                sharingType,
                attachmentParam,
                null,
                sharingImagePartner,
                sharingTitlePartner,
                chatData = sharingChatData,
            )
            activity.processDisplayNewSharingConnect(
                sharingData,
                TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL
            )
        }
    }
}
