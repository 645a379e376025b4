package app.deli.com.snapble.ui.main_chat.chat_manager.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

/**
 * A singleton permission callback that only logs the RECORD_AUDIO result at verbose level under
 * the TEST tag.
 */
internal object RecordAudioLogCallback : (PermissionResult) -> Unit {

    override fun invoke(it: PermissionResult) {
        Log.v("TEST", "RECORD_AUDIO $it")
    }

}
