package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

// detailConversation callback opening the conversation details in MainActivity.
val OPEN_DETAIL_CONVERSATION: (MainActivity) -> Unit = {
    it.openDetailConversation()
}
