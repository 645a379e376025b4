/*
 * Callback contract through which chat room logic reports results back to its screen: a message to
 * store locally, fetched message details, a refreshed message list and a finished attachment
 * upload, on top of the navigation calls inherited from ICoreNavigationView.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.view

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.core.sub.navigation.ICoreNavigationView

interface IMainRoomChatView : ICoreNavigationView {
    fun vSaveMessageToLocal(request: ChatRequest.CreateNewMessageParam, tmpMessage: String?)
    fun vGetMessageDetailSuccess(result: LastMessageData?)
    fun vRefreshListMessage(response: ChatResponse, currentId: String)
    fun vUploadFileChatAttachmentSuccess(method: String, url: String?, tmpDataChat: String? = null)
}
