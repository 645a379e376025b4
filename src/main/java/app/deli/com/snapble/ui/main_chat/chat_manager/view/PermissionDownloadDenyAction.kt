/*
 * Callback for a denied download permission that only writes a verbose log line under the
 * FrgMyProfile tag.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

internal object PermissionDownloadDenyAction : (PermissionResult) -> Unit {
    override fun invoke(it: PermissionResult) {
        Log.v("FrgMyProfile", "Permission Deny")
    }
}
