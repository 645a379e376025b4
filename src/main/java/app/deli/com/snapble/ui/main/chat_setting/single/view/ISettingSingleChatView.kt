/*
 * Marker view type for the single-chat settings screen, adding nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.chat_setting.single.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ISettingSingleChatView : ICoreView
