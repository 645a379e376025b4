/*
 * A permission callback that only writes a verbose log entry under the FrgMyProfile tag, whatever
 * the result.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

object PermissionDenyLogger : (PermissionResult) -> Unit {

    override fun invoke(it: PermissionResult) {
        Log.v("FrgMyProfile", "Permission Deny")
    }
}
