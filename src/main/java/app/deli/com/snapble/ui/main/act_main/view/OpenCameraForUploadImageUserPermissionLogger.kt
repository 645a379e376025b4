/*
 * Permission-result listener that only writes the result's string form to the verbose log under
 * tag "TEST"; nothing else happens.
 */
package app.deli.com.snapble.ui.main.act_main.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

object OpenCameraForUploadImageUserPermissionLogger : Function1<PermissionResult, Unit> {
    override fun invoke(it: PermissionResult) {
        Log.v("TEST", "vOpenSearchContactScreen $it")
    }
}
