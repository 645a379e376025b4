/*
 * Starts the background list refresh only when id equals currentId. The job is launched on the IO
 * dispatcher in the fragment's autoDisposeScope and stored in jobFetchNew.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatManagerUpdateListChatOnRam constructor(
    private val id: String?,
    private val currentId: String?,
    private val fragment: ChatManagerFragment
): () -> Unit {
    override fun invoke() {
        if (id == currentId) {
            fragment.jobFetchNew = fragment
                .autoDisposeScope.launch(Dispatchers.IO) {
                    updateListChatOnRamJob(fragment)
                }
        }
    }
}
