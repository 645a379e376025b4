/*
 * Callback for a denied runtime permission request, which only writes a verbose log entry and does
 * nothing else.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

object PermissionDenied: (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        Log.v("FrgMyProfile","Permission Deny")
    }
}
