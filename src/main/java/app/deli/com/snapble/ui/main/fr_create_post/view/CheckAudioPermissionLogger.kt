/*
 * Logs each PermissionResult for the record-audio request at verbose level under the
 * CreatePostNewDesign tag; nothing else happens.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

internal object CheckAudioPermissionLogger : Function1<PermissionResult, Unit> {
    override fun invoke(it: PermissionResult) {
        Log.v("CreatePostNewDesign", "RECORD_AUDIO $it")
    }
}
