/*
 * Holds one location and passes it to shareAttachmentLocation when invoked on a
 * ChatManagerFragment; other receivers are ignored.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment

internal class ShareLocationAction(
  private val location: ShareLocationData
) : (Any) -> Unit {
  override fun invoke(it: Any): Unit {
    when (it) {
      is ChatManagerFragment -> it.shareAttachmentLocation(location)
      else -> Unit
    }
  }
}
