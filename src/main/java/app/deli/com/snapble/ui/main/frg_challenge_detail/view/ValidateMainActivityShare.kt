/*
 * Builds a sharing model from the challenge stored on FrgChallengeDetail and hands it to the main
 * activity to display. DelayedValidateAction passes this object to validMainActivity.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

object ValidateMainActivityShare : (MainActivity) -> Unit {
	override fun invoke(it: MainActivity) {
		// If no challenge is stored, nothing happens; inside run, this refers to the stored
		// ChallengeData.
		FrgChallengeDetail.challengeData?.run {
			// A null image is replaced with an empty string before getRawStringImage, and partner
			// image and name stay null without a partner. Both type fields use
			// STR_SEND_ATTACHMENT_CHALLENGE; the attachment carries only the uuid while ChatData
			// embeds the whole challenge.
			val data: SharingConnectModel = SharingConnectModel(title = this.name, background = this.getRawStringImage(this.image ?: ""), content = this.desc,
				type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type, attachment = ChatRequest.AttachmentParam(challenge = this.uuid),
				userImage = this.partner?.image, userName = this.partner?.name, chatData = ChatData(content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type, attachment = ChatAttachmentData(challenge = this)))
			// The model is shown under the ITEM_LIST_SHARE_CONNECTS_ALL list option.
			it.processDisplayNewSharingConnect(data, TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL)
		}
	}
}
