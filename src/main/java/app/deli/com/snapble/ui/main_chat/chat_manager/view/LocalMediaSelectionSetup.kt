/*
 * Configures the media picker held in a shared Ref according to chat type. Normal chats allow
 * several picks, up to five, with the camera shown. Other chats allow a single pick only.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.custom.new_local_media.NewCustomViewSelectLocalMedia

import kotlin.jvm.internal.Ref

class LocalMediaSelectionSetup(
    private val localImage: Ref.ObjectRef<NewCustomViewSelectLocalMedia>
) : (UserPost) -> Unit {

    override fun invoke(it: UserPost) {
        // update max media item depend on type chat
        if (it.isNormalChat) {
            localImage.element.setSingle(false)
            localImage.element.setShowCamera(true)
            localImage.element.setLimitSelect(5)
        } else {
            localImage.element.setSingle(true)
        }
    }
}
