/*
 * View contract for the single chat settings screen; its two overrides only call ICoreView's
 * default bodies.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ISingleChatView : ICoreView {
    override fun shareExternalPost() {
        super.shareExternalPost()
    }

    override fun shareInternalPost() {
        super.shareInternalPost()
    }

}
