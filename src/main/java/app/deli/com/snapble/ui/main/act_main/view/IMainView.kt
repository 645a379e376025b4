/*
 * Declares what the main screen's view must handle on top of core navigation: switching tabs,
 * refreshing the chat list page, attachment upload results, message details, the change-password
 * display and mark-as-read updates.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.core.sub.navigation.ICoreNavigationView

interface IMainView : ICoreNavigationView {
    /**
     * fromLaunch defaults to false, so callers outside launch can leave it out.
     */
    fun switchTabMain(index: Int, fromLaunch: Boolean = false)
    fun vRefreshListMessage(dataResponse: ChatResponse, from: String, currentUserId: Long, currentPage: Int)
    fun vUploadFileChatAttachmentSuccess(fileType: String, uriPath: String?, uri: String? = null)
    fun vGetMessageDetailSuccess(data: LastMessageData?)
    fun vDisplayChangePwd()
    fun updateListMarkAsRead(selected: MutableList<ChatData>)
}
