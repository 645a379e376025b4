/*
 * Dispatches a click action for the group chat settings fragment, and does nothing when the
 * callback data is null. Album and library actions go to the fragment's album picker and
 * permission check, and link-preview taps open a web view. Every other action goes back to the
 * fragment's base handling.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.view

import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class DoingActionClick(
        private val callback: CallBackData?,
        private val action: ActionClick?,
        private val fragment: SettingGroupChatFragment
) : () -> Unit {
    override fun invoke() {
        callback?.let {
            when(action){
                ActionClick.ACTION_MY_PROFILE_CHOOSE_ALBUM -> fragment.openSelectAlbum()
                ActionClick.ACTION_MY_PROFILE_CHOOSE_LIBRARY -> fragment.checkPermission()
                ActionClick.CHAT_REQUEST_OPEN_LINK_PREVIEW->{
                    if (it.data != null){
                        val data = it.data as? DataMessage
                        fragment.openWebView(data?.body)
                    }
                    // This check runs separately from the message branch, so callback data with
                    // both a message and a non-blank value1 opens a web view twice.
                    if (!it.value1.isNullOrBlank()) {
                        fragment.openWebView(it.value1)
                    }
                }
                else -> {
                    // Falls back to the base fragment's handling of the action
                    fragment.superDoingActionClick(it, action)
                }
            }
        }
    }
}
