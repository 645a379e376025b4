/*
 * Turns the deal shown in a FrgDealDetail into a share request for MainActivity. When invoked with
 * the activity, it reads dealDetail once and does nothing if that is null. Otherwise it builds a
 * SharingConnectModel with the deal's name, image, description and partner. It adds a ChatData
 * whose attachment event mirrors the deal, with both tagged as a promotion attachment. The
 * activity is then asked to display it for the all-connects share list.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

class DealShareSendAction(detail: FrgDealDetail) : (MainActivity) -> Unit{

    /**
     * The lazy delegate only returns the constructor argument, so this is the same fragment
     * reference, read at invoke time.
     */
    private val detail by lazy { detail }

    override fun invoke(it: MainActivity) {
        // A null dealDetail makes the whole action a no-op, so no share screen appears.
        detail.dealDetail?.let {deal ->
            it.processDisplayNewSharingConnect(SharingConnectModel(
                            null,
                            deal.name,
                            deal.image,
                            deal.description,
                            ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type,
                            ChatRequest.AttachmentParam(promotion = deal.uuid),
                            null,
                            deal.partner?.image,
                            deal.partner?.name,
                            chatData = ChatData(
                                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type,
                                    attachment = ChatAttachmentData(event = EventData().apply {
                                        // The event uses the same uuid that is passed as the
                                        // promotion in the AttachmentParam, so both refer to one
                                        // deal.
                                        uuid = deal.uuid
                                        title = deal.name
                                        image = deal.image
                                        partner = deal.partner
                                        valid_to = deal.validTo
                                        valid_from = deal.validFrom
                                    }),
                            ),
                    ),
                    TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL)
        }
    }
}
