package app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.IFrgSearchChatContract
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.IFrgSearchChatView

interface IFrgSearchChatPresenter<V : IFrgSearchChatView, I : IFrgSearchChatContract> : ICorePresenter<V, I>
