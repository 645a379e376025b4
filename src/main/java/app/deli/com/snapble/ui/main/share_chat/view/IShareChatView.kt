/*
 * Declares the share-chat screen's view type and adds nothing beyond the core view.
 */
package app.deli.com.snapble.ui.main.share_chat.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IShareChatView : ICoreView
