/*
 * Permission-denied callback that only writes a verbose log line under the FrgMyProfile tag and
 * takes no other action.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

object PermissionDenyLogger : (PermissionResult) -> Unit {

    override fun invoke(result: PermissionResult) {
        Log.v("FrgMyProfile", "Permission Deny")
    }
}
