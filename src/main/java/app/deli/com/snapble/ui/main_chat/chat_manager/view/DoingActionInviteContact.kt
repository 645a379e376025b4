/*
 * Handles the option picked in the invite dialog. Index 0 sends an invitation request for the
 * contact's phone, marks the matching chat in the shared data set as invited, and redraws that
 * row. Any other index does nothing.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.constants.AppConstants

internal class DoingActionInviteContact(private val fragment: ChatManagerFragment,private val info: ContactInfo,private val callBackData: CallBackData) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            0 -> {
                //first option: send the invitation and mark the chat as invited
                val request = ContactRequest.InviteContactChatRequest(info.phone,AppConstants.deeplinkCurrentProfile)
                fragment.presenter.iPerformServerPutInvitingContactAttachment(request)

                // Matches chat_id against value1. If no chat matches, nothing is marked, although
                // the request was already sent.
                val data: ChatData? = ChatManagerFragment.dataSet.firstOrNull { it.chat_id == callBackData.value1 }
                data?.isInvited = true

                val positionStart = callBackData.position

                // Without an adapter the row is not redrawn, but the data change stays.
                val adapter = fragment.adapterChat ?: return

                adapter.notifyItemChanged(positionStart)
            }
            else -> {
                //other options do nothing
            }
        }
    }
}
