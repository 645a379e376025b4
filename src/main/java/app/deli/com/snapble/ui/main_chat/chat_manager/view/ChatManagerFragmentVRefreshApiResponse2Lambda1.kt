/*
 * Callback for a UserPost that, only when its target type is the group chat mode, copies the given
 * group's details onto the post.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChat
import app.deli.com.snapble.util.constants.ConstantsValue

internal class ChatManagerFragmentVRefreshApiResponse2Lambda1(private val chat: GroupDetailChat): (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        if(it.target_type == ConstantsValue.ChatMode.GROUP.mode){
            // The post is changed in place and nothing is returned.
            it.avatar  = chat.avatar
            it.member = chat.num_member
        }
    }

}
