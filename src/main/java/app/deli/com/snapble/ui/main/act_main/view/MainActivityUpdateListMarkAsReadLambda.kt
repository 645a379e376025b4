/*
 * Hands the captured list of ChatData to a ChatManagerFragment's updateListMarkAsRead; receivers
 * of other types are skipped.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment

internal class MainActivityUpdateListMarkAsReadLambda(
    private val list: List<ChatData>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is ChatManagerFragment) it.updateListMarkAsRead(list)
    }
}
