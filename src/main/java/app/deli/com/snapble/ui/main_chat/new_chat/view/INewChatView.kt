/*
 * Declares a view type that adds no members to ICoreView.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface INewChatView : ICoreView
