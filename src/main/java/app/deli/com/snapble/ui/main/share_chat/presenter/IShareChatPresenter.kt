/*
 * Narrows the core presenter to the share-chat view and contract types and adds no members of its
 * own.
 */
package app.deli.com.snapble.ui.main.share_chat.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.share_chat.contract.IShareChatContract
import app.deli.com.snapble.ui.main.share_chat.view.IShareChatView

interface IShareChatPresenter<V : IShareChatView, I : IShareChatContract> : ICorePresenter<V, I>
