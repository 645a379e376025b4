/*
 * Marker view contract for the home chat screen; it adds nothing beyond ICoreView.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IHomeChatView : ICoreView
