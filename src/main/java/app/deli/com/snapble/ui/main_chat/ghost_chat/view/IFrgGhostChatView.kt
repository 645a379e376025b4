/*
 * A view contract that takes everything from ICoreView and declares no members of its own.
 */
package app.deli.com.snapble.ui.main_chat.ghost_chat.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgGhostChatView : ICoreView
