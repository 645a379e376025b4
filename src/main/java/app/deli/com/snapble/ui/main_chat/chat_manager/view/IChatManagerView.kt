/*
 * Chat manager view contract, with no members beyond those of ICoreGroupView.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.main_chat.core_chat.view.ICoreGroupView

interface IChatManagerView : ICoreGroupView
