/*
 * Builds a sharing model that describes the current user's profile as a member attachment and
 * opens the sharing flow in the main activity. The name, phone, avatar and UUID come from
 * AppConstants, and the cover comes from FrgMyProfile.currentUserData; it stays null when that
 * data or its cover is missing. One second later the code checks whether the current fragment is
 * FrgShare. If it is, and a profile deep link is known, the code sets the model's id and link and
 * hands the model to that screen.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.os.Handler
import android.os.Looper
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleCurrentFragment
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.constants.AppConstants

class ShareMyProfileAction(private val profile: FrgMyProfile) : () -> Unit {

    override fun invoke() {
        // All of the work happens inside validMainActivity's callback, which supplies the main
        // activity used below.
        profile.validMainActivity { mainActivity ->
            val model = SharingConnectModel(
                title = AppConstants.currentUserName, background = FrgMyProfile.currentUserData?.cover?.original, content = "",
                type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type,
                attachment = ChatRequest.AttachmentParam(AppConstants.currentUserUUID),
                phone = AppConstants.currentUserPhone,
                userImage = AppConstants.currentUserAvatar,
                userName = AppConstants.currentUserName,
                chatData = ChatData(
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type,
                    attachment = ChatAttachmentData(
                        member = TargetData(
                            uuid = AppConstants.currentUserUUID,
                            name = AppConstants.currentUserName,
                            avatar = AppConstants.currentUserAvatar,
                            cover = FrgMyProfile.currentUserData?.cover?.original
                        )
                    )
                )
            )
            // This same model object is changed later and passed again to FrgShare, rather than a
            // new model being built.
            mainActivity.processDisplayNewSharingConnect(model)
            // Give the share screen time to show before filling in the profile deep link
            Handler(Looper.getMainLooper()).postDelayed({
                // If the current fragment is not FrgShare when the one-second delay ends, nothing
                // is updated.
                mainActivity.handleCurrentFragment(callback = { fr ->
                    if (fr is FrgShare) {
                        // A blank deep link leaves the model without an id or link, and FrgShare
                        // is not called.
                        if (AppConstants.deeplinkCurrentProfile.isNotBlank()) {
                            model.id = AppConstants.currentUserUUID
                            model.fireBaseLink = AppConstants.deeplinkCurrentProfile
                            fr.updateFirebaseData(model)
                        }
                    }
                })
            }, 1000)
        }
    }
}
