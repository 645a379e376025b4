/*
 * Starts a message to the shared target carried by the click data, but only when the post info is
 * not a normal chat.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity

internal class DoingActionSendTarget(private val callBackData: CallBackData,private val fragment: ChatManagerFragment) : (UserPost) -> Unit {
    override fun invoke(info: UserPost) {
        if (!info.isNormalChat) {
            // Any other type of sharing data leaves the screen unchanged.
            val data = callBackData.sharingData as? TargetData
            if (data != null) {
                (fragment.activity as? MainActivity)?.cancelFetchingMessage()
                fragment.clearDataChat()
                // Passes a new TargetData built from uuid, name and avatar, along with the current
                // time in milliseconds.
                fragment.vInitSendMessageWithTarget(0,TargetData(data.uuid,data.name, data.avatar),1,System.currentTimeMillis(), data.is_connected)
            }
        }
    }
}
