/*
 * Builds a share card for an event banner and passes it to the main activity's sharing list. It
 * goes on only when the callback data is an ExploreBannerData. The SharingConnectModel takes the
 * banner's name, image, place text and owner. Its chat attachment is a new EventData copied field
 * by field from the banner, not the banner itself. The model goes to
 * processDisplayNewSharingConnect with the ITEM_LIST_SHARE_CONNECTS_ALL list type.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.explore.ExploreBannerData
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

class ShareEventMainAction(private val thisApply: CallBackData, private val fragment: ExploreFragment): (MainActivity) -> Unit {
    override fun invoke(it: MainActivity) {
        val dataCallBack = thisApply.data

        // A null or non-banner payload gives null, so the block is skipped and nothing is shown.
        val banner = if (dataCallBack is ExploreBannerData) dataCallBack else null
        banner?.apply {
            val currentData = this
            // this now means the fragment, which gives access to resources, so the banner is
            // reached through currentData.
            fragment.apply {
                val sharingConnectModel = SharingConnectModel(
                    title = currentData.name,
                    background = currentData.getRawStringImage(currentData.image ?: ""),
                    content = if (currentData.address.isNullOrBlank()) {
                        // Blank or null addresses show the online event label instead of empty
                        // text.
                        resources.getString(R.string.lb_online_event)
                    } else {
                        currentData.address
                    },
                    type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type,
                    attachment = ChatRequest.AttachmentParam(
                        event = currentData.uuid
                    ),
                    userImage = currentData.owner?.getRawStringImage(currentData.owner?.avatar ?: "", TypeImageSize.Value96),
                    userName = currentData.owner?.name,
                    chatData = ChatData(
                        content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type,
                        attachment = ChatAttachmentData(
                            event = EventData().apply {
                                // The banner's start and end times become the event's valid_from
                                // and valid_to, and its name fills both title and content.
                                uuid = currentData.uuid
                                title = currentData.name
                                valid_from = currentData.start_time
                                valid_to = currentData.end_time
                                content = currentData.name
                                style = currentData.style
                                image = currentData.image
                                // This repeats the card's fallback rule, so the attachment's
                                // address matches the card text; for example, a null address gives
                                // the online event label in both.
                                address = if (currentData.address.isNullOrBlank()) {
                                    resources.getString(R.string.lb_online_event)
                                } else {
                                    currentData.address
                                }
                            }
                        )
                    )
                )
                // The card is shown only after the whole model, attachment included, has been
                // built.
                it.processDisplayNewSharingConnect(sharingConnectModel, TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL)
            }
        }
    }
}
