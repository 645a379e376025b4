/*
 * Holds one id and passes it to updateListChatOnRam when invoked on a ChatManagerFragment; other
 * receivers are ignored.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment

internal class UpdateListChatOnRamAction(
  private val id: String
) : (Any) -> Unit {
  override fun invoke(it: Any): Unit {
    when (it) {
      is ChatManagerFragment -> it.updateListChatOnRam(id)
      else -> Unit
    }
  }
}
