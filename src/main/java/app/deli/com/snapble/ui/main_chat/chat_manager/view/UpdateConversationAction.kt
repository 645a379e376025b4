/*
 * Takes a post and, if it is the conversation named by group.convJid, applies the change kind
 * given by groupInfo.type. Add, remove and left change the member count and the groupMember list,
 * a title update changes the name, and an avatar update changes the image. Each branch first
 * mutates the post in place, then writes the new value into its header view. The member-count
 * branches also pass the count and conversationId to cachesMemberOfGroup. Of the two
 * XmppChangeGroup values, group supplies the conversation id and new values, while groupInfo is
 * read only for its type.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppChangeGroup
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main.group_chat_setting.custom.CustomDetailGroupChat
import app.deli.com.snapble.ui.main.group_chat_setting.custom.SizeDetailGroupImage
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

// Applies a group change notification to the matching conversation and refreshes its header.
class UpdateConversationAction(
        private val group: XmppChangeGroup,
        private val groupInfo: XmppChangeGroup,
        private val fragment: ChatManagerFragment
) : (UserPost) -> Unit {
    override fun invoke(cUser: UserPost) {
        // Posts whose uuid differs from group.convJid are left as they are, and a type matching no
        // branch does nothing.
        if (group.convJid == cUser.uuid) {
            when (groupInfo.type) {
                ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_ADDED.type -> {
                    // The count changes before the label is built, so the plural form follows the
                    // new number: 3 members becoming 4 picks the form for 4.
                    cUser.member = cUser.member + 1
                    // The new entry takes the user's uuid, which may be null, and an empty name
                    // when none is given.
                    fragment.groupMember.add(UserPost(group.groupUser?.uuid, group.groupUser?.name ?: ""))
                    fragment.requireView().findViewById<AppCompatTextView>(R.id.tvChatActiveStatus)?.text =
                            fragment.resources.getQuantityString(R.plurals.lb_group_member, cUser.member, cUser.member)
                    fragment.cachesMemberOfGroup(cUser.member, cUser.conversationId)
                }
                ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_REMOVED.type -> {
                    cUser.member = cUser.member - 1
                    fragment.requireView().findViewById<AppCompatTextView>(R.id.tvChatActiveStatus)?.text =
                            fragment.resources.getQuantityString(R.plurals.lb_group_member, cUser.member, cUser.member)
                    // Removes every entry with the user's uuid. If groupUser is null, only entries
                    // whose uuid is null match.
                    fragment.groupMember.removeIf {
                        it.uuid == group.groupUser?.uuid
                    }
                    fragment.cachesMemberOfGroup(cUser.member, cUser.conversationId)
                }
                ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_TITLE.type -> {
                    cUser.groupName = group.groupName
                    fragment.requireView().findViewById<AppCompatTextView>(R.id.lbMenuChatTitle)?.text = cUser.groupName
                }
                ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_UPDATE_AVATAR.type -> {
                    // The stored avatar keeps only the path, and the header loads it at
                    // SizeDetailGroupImage.Chat.size.
                    cUser.avatar = NewImageData(path = group.groupAvatar)
                    fragment.requireView().findViewById<CustomDetailGroupChat>(R.id.csGroupTop)
                        ?.loadSingleImage(group.groupAvatar, SizeDetailGroupImage.Chat.size)
                }
                // Handled the same way as STR_HEADLINE_REMOVED.
                ChatDefines.TypeChatRequestMessageDefinition.STR_HEADLINE_LEFT.type -> {
                    cUser.member = cUser.member - 1
                    fragment.requireView().findViewById<AppCompatTextView>(R.id.tvChatActiveStatus)?.text =
                            fragment.resources.getQuantityString(R.plurals.lb_group_member, cUser.member, cUser.member)
                    fragment.groupMember.removeIf {
                        it.uuid == group.groupUser?.uuid
                    }
                    fragment.cachesMemberOfGroup(cUser.member, cUser.conversationId)
                }
            }
        }
    }

}
