/*
 * Group-screen contract added on top of IMainRoomChatView and implemented by CoreGroupFragment,
 * where most members are empty defaults. When no Bundle is passed, the add-member screen opens
 * with null.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.view

import android.os.Bundle

import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.main_chat.activity_chat.view.IMainRoomChatView

interface ICoreGroupView : IMainRoomChatView {

    fun vRefreshListLastMessages(list: MutableList<LastMessageData>)

    fun vOpenDetailChatProfile(bundle: Bundle?)

    fun callApiAddMemberToGroup()

    fun callApiRemoveMemberInGroup()

    fun vOpenShareAttachmentScreen(bundle: Bundle)

    fun vOpenAddNewMemberToGroupScreen(bundle: Bundle? = null)
}
