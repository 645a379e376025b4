/*
 * Handles a denied runtime permission by writing one verbose log line. The PermissionResult itself
 * is ignored.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

internal object PermissionDeniedAction : (PermissionResult) -> Unit {
    override fun invoke(permissionResult: PermissionResult) {
        Log.v("FrgMyProfile", "Permission Deny")
    }
}
