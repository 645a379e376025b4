/*
 * Builds a share card for a challenge banner and passes it to the main activity's sharing list. It
 * reads the callback data and goes on only when that data is an ExploreBannerData. It fills a
 * SharingConnectModel with the banner's name, image, place text and owner, plus a chat attachment
 * that carries the banner itself. The model goes to processDisplayNewSharingConnect with the
 * ITEM_LIST_SHARE_CONNECTS_ALL list type.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.explore.ExploreBannerData
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

class ShareChallengeMainAction(private val thisApply: CallBackData, private val fragment: ExploreFragment): (MainActivity) -> Unit {
    override fun invoke(it: MainActivity) {
        val dataCallBack = thisApply.data

        // A null or non-banner payload gives null here, so the block below is skipped and nothing
        // is shown.
        val banner = if (dataCallBack is ExploreBannerData) dataCallBack else null
        banner?.apply {
            val currentData = this
            // Inside fragment.apply, this means the fragment, which supplies resources for the
            // fallback label, so currentData keeps the banner in reach.
            fragment.apply {
                val sharingConnectModel = SharingConnectModel(
                    title = currentData.name,
                    background = currentData.getRawStringImage(currentData.image ?: ""),
                    content = if (currentData.address.isNullOrBlank()) {
                        // A null, empty or whitespace-only address falls back to the online
                        // challenge label; for example, "  " shows that label.
                        resources.getString(R.string.lb_online_challenge)
                    } else {
                        currentData.address
                    },
                    type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type,
                    attachment = ChatRequest.AttachmentParam(
                        challenge = currentData.uuid
                    ),
                    userImage = currentData.owner?.getRawStringImage(currentData.owner?.avatar ?: "", TypeImageSize.Value96),
                    userName = currentData.owner?.name,
                    chatData = ChatData(
                        content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type,
                        attachment = ChatAttachmentData(
                            challenge = currentData
                        )
                    )
                )
                it.processDisplayNewSharingConnect(sharingConnectModel, TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL)
            }
        }
    }
}
