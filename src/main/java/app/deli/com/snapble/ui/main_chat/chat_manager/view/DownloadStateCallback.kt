/*
 * Reacts to a download progress flag by storing it in a shared BooleanRef and refreshing the chat
 * item view through the fragment; the caller can read the refs after the callback runs.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.view.View
import kotlin.jvm.internal.Ref

internal class DownloadStateCallback constructor(
    private val isDownloading: Ref.BooleanRef,
    private val view: View?,
    private val fragment: ChatManagerFragment,
    private val name: Ref.ObjectRef<String?>
) : (Any) -> Unit {

    override fun invoke(isComplete: Any) {
        // The argument must be a Boolean, or the cast throws a ClassCastException.
        if (isComplete as Boolean) {
            isDownloading.element = false
            view?.let {
                // On completion, the item counts as downloaded only when the shared name is
                // neither null nor empty.
                fragment.updateChatItemHasDownload(
                    view,
                    !name.element.isNullOrEmpty(),
                    true
                )
            }
        } else {
            isDownloading.element = true
            // A null view skips the refresh, but the flag is still set to true.
            view?.let { fragment.updateChatItemHasDownload(view, false, false) }
        }
    }

}
