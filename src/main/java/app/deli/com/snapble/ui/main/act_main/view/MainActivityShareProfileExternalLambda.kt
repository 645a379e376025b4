package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main.data.param.ShareDataRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

/**
 * Builds a share card for a profile and sends it to the external-only share list.
 */
internal class MainActivityShareProfileExternalLambda
(private val param: ShareDataRequest.ShareProfileParam, private val activity: MainActivity)
    : () -> Unit {
    override fun invoke() {
        // The member-attachment type is set on both the model and its chat's atch_type, and the
        // attachment holds only the profile id. The name fills title, userName, target_name and
        // topic.
        val model = SharingConnectModel(
            id = null,
            title = param.name,
            banner = param.banner,
            redirect = "",
            type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type,
            attachment = ChatRequest.AttachmentParam(member = param.id),
            option = null,
            avatar = param.avatar,
            userName = param.name,
            status = 0,
            chat = ChatData(
                atch_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type,
                atch_data = ChatAttachmentData(
                    target = TargetData(
                        target_name = param.name,
                        topic = param.name,
                        avatar = param.avatar,
                        banner = param.banner
                    )
                )
            )
        )

        activity.processDisplayNewSharingConnect(
            model, TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_EXTERNAL_ONLY
        )
    }
}
