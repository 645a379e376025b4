/*
 * Builds a share card for a promotion banner and passes it to the main activity's sharing list. It
 * goes on only when the callback data is an ExploreBannerData. The SharingConnectModel takes the
 * banner's name, image, place text and owner. Its chat attachment is an EventData holding the
 * promotion's id, title, image, partner and validity window. The model goes to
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

class SharePromotionMainAction(private val thisApply: CallBackData, private val fragment: ExploreFragment): (MainActivity) -> Unit {
    override fun invoke(it: MainActivity) {
        val dataCallBack = thisApply.data

        // A null or non-banner payload gives null, so nothing below runs.
        val banner = if (dataCallBack is ExploreBannerData) dataCallBack else null
        banner?.apply {
            val currentData = this
            // this now means the fragment, which supplies resources, so the banner is read through
            // currentData.
            fragment.apply {
                val sharingConnectModel = SharingConnectModel(
                    title = currentData.name,
                    background = currentData.getRawStringImage(currentData.image ?: ""),
                    content = if (currentData.address.isNullOrBlank()) {
                        // A null, empty or whitespace-only address shows the online promotion
                        // label.
                        resources.getString(R.string.lb_online_promotion)
                    } else {
                        currentData.address
                    },
                    type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type,
                    attachment = ChatRequest.AttachmentParam(
                        promotion = currentData.uuid
                    ),
                    userImage = currentData.owner?.getRawStringImage(currentData.owner?.avatar ?: "", TypeImageSize.Value96),
                    userName = currentData.owner?.name,
                    chatData = ChatData(
                        content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type,
                        attachment = ChatAttachmentData(
                            promotion = EventData().apply {
                                // The attachment carries no address or style; start_time and
                                // end_time map to valid_from and valid_to, and partner is copied
                                // across as it is.
                                uuid = currentData.uuid
                                title = currentData.name
                                image = currentData.image
                                partner = currentData.partner
                                valid_from = currentData.start_time
                                valid_to = currentData.end_time
                            }
                        )
                    )
                )
                it.processDisplayNewSharingConnect(sharingConnectModel, TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL)
            }
        }
    }
}
