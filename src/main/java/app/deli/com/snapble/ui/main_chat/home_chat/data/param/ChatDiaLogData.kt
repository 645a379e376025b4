/*
 * Carries a conversation's name, avatar image and id for a chat dialog.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.data.param

import app.deli.com.snapble.data.network.response.NewImageData

data class ChatDiaLogData(
   var name: String?,
   var avatar: NewImageData?,
   var convId: String
)
