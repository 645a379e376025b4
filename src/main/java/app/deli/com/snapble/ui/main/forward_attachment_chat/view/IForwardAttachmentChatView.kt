/*
 * Declares a view contract that adds no members beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IForwardAttachmentChatView : ICoreView {
}
