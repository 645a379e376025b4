/*
 * Callback for a UserPost that, for any target type other than group, fills in the single chat's
 * avatar and an activity status read from the fragment's arguments.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main.single_chat_setting.data.response.SingleDetailChat
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.constants.ConstantsValue

internal class ChatManagerFragmentVRefreshApiResponse4Lambda1(private val chat: SingleDetailChat,private val fragment : ChatManagerFragment) : (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        if(it.target_type != ConstantsValue.ChatMode.GROUP.mode){
            // A null avatar is passed to getRawStringImage as an empty string.
            it.avatar = chat.getRawStringImage(chat.avatar ?: "")
            // Bundle.getInt gives 0 for a missing key, so this is null only when the fragment has
            // no arguments.
            it.user_activity_status =
                fragment.arguments?.getInt(ChatDefines.KeyChatDefinition.KEY_USER_ACTIVITY_STATUS.name)
        }
    }

}
