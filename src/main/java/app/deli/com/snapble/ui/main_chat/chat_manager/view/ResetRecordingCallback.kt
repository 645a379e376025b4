package app.deli.com.snapble.ui.main_chat.chat_manager.view

import com.github.florent37.runtimepermission.PermissionResult

/**
 * A permission callback that restarts audio recording, whatever the PermissionResult holds.
 */
internal class ResetRecordingCallback constructor(private val fragment: ChatManagerFragment) : (PermissionResult) -> Unit {

    override fun invoke(it: PermissionResult) {
        // The timer is reset before recording starts, so the count begins at zero.
        fragment.resetCountRecordingTime()
        fragment.startRecordingAudio()
    }

}
