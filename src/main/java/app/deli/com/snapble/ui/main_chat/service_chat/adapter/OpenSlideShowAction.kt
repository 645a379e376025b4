/*
 * Turns a message's attached images into slide entries and asks the adapter's click callback to
 * open a slide show at the tapped image.
 */
package app.deli.com.snapble.ui.main_chat.service_chat.adapter

import android.view.View

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.data.SlideData

internal class OpenSlideShowAction(private val item: ChatData,  private val adapter: ListChatChildAdapter, private val view: View) :
    Function2<String, Int, Unit> {

    /**
     * The text argument is ignored. The index is passed straight through as the start position, so
     * it must follow the order of attachment.images.
     */
    override fun invoke(text: String, index: Int) {
        val listSlide = arrayListOf<SlideData>()
        // A missing attachment or image list gives an empty slide list. A null imageUrl becomes an
        // empty path while the id stays null.
        item.attachment?.images?.forEach {
            listSlide.add(
                SlideData(
                    id = it.imageUrl,
                    path = it.imageUrl ?: ""
                )
            )
        }
        adapter.onClickItemWithCallback.invoke(
            view, CallBackData(
                data = listSlide,
                position = index
            ), ActionClick.CHAT_REQUEST_OPEN_SLIDE_SHOW
        )
    }
}
