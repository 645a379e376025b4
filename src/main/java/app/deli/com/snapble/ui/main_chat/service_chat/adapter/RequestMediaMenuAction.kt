/*
 * A one-argument handler that finds the photos view inside the row. It hands that view, the
 * message and the view holder to the adapter, which opens the menu for changing a media message.
 */
package app.deli.com.snapble.ui.main_chat.service_chat.adapter

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.main_chat.core_chat.adapter.CoreChatAdapter
import app.deli.com.snapble.ui.main_chat.core_chat.adapter.CustomPhotosChat

internal class RequestMediaMenuAction(private val view: View, private val chat: CoreChatAdapter.ViewHolderMainChat, private val item: ChatData, private val adapter: ListChatChildAdapter) :
    Function1<String, Unit> {

    override fun invoke(text: String) {
        // The row layout needs an ivPhotosView, because assigning a missing view to this non-null
        // type throws. The string argument is unused.
        val photosView: CustomPhotosChat = view.findViewById(R.id.ivPhotosView)
        adapter.requestOpenMenuModifiedMediaMessage(item, adapter, chat, view, photosView)
    }
}
