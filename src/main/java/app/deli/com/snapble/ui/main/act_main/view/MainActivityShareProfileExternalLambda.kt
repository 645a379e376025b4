/*
 * Builds a sharing model for a profile from ShareProfileParam and passes it to MainActivity for
 * display. The profile fields are copied both into the model's top level and into its embedded
 * ChatData. The finished model is then handed over in a single call.
 */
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
 * param supplies the profile fields copied into the model; activity receives the built model.
 */
internal class MainActivityShareProfileExternalLambda
(private val param: ShareDataRequest.ShareProfileParam, private val activity: MainActivity)
    : () -> Unit {
    // id stays null and content stays empty. The banner fills both background and the member's
    // cover, and the avatar fills both userImage and the member's avatar.
    override fun invoke() {
        // The member-attachment type is set on both the model and its chat's content_type, and the
        // attachment holds only the profile id. The name fills title, userName and the member's
        // name.
        val model = SharingConnectModel(
            id = null,
            title = param.name,
            background = param.banner,
            content = "",
            type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type,
            attachment = ChatRequest.AttachmentParam(member = param.id),
            userImage = param.avatar,
            userName = param.name,
            chatData = ChatData(
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type,
                attachment = ChatAttachmentData(
                    member = TargetData(
                        name = param.name,
                        avatar = param.avatar,
                        cover = param.banner
                    )
                )
            )
        )

        // The model is handed over only once it is fully built, together with the
        // ITEM_LIST_SHARE_CONNECTS_EXTERNAL_ONLY list option.
        activity.processDisplayNewSharingConnect(
            model, TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_EXTERNAL_ONLY
        )
    }
}
