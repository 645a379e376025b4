package app.deli.com.snapble.ui.main_chat.chat_manager.presenter
