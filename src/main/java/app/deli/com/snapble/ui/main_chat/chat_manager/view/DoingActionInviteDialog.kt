/*
 * Shows the invitation dialog on the main activity, with its option callback wired to
 * DoingActionInviteContact for the same contact and click data.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity

internal class DoingActionInviteDialog(private val fragment: ChatManagerFragment,private val info: ContactInfo,private val callBackData: CallBackData) : (MainActivity) -> Unit {
    override fun invoke(main: MainActivity) {
        // Each label falls back to an empty string when the fragment has no activity.
        val title = fragment.activity?.resources?.getString(R.string.lb_chat_invited_contact_title) ?: ""
        val desc = fragment.activity?.resources?.getString(R.string.lb_chat_invited_contact_desc) ?: ""
        val btn = fragment.activity?.resources?.getString(R.string.lb_ok) ?: ""
        main.showCustomDialog(
            title,
            desc,
            btn,
            DoingActionInviteContact(fragment,info,callBackData)
        )
    }
}
