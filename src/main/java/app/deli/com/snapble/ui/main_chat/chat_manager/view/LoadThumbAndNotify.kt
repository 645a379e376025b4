/*
 * Converts a URL to a bitmap through the fragment and, if one is returned, delivers it with the
 * item id on the main dispatcher.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.core.adapter.CallBackData
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadThumbAndNotify(
    fragment: ChatManagerFragment,
    urlImage: URL,
    itemId: String,
    callBackData: CallBackData
) {
    val job = async { fragment.toBitmap(urlImage) }
    // A null bitmap means no notification is sent.
    job.await()?.apply {
        launch(Dispatchers.Main) {
            fragment.notifyFetchAvaThumbDataMessage(
                itemId,
                callBackData.value2,
                this@apply
            )
        }
    }
}
