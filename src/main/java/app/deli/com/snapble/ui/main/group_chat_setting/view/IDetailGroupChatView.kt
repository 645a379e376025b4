/*
 * Both overrides only call the ICoreView defaults, so the behaviour is unchanged.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IDetailGroupChatView : ICoreView {
    override fun shareInternalPost() {
        super.shareInternalPost()
    }

    override fun shareExternalPost() {
        super.shareExternalPost()
    }
}
