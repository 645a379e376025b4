package app.deli.com.snapble.ui.main_chat.frg_search_chat.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgSearchChatView : ICoreView
