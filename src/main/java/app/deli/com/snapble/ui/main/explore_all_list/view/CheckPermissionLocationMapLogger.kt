/*
 * Logs each runtime permission result at verbose level under the "TEST" tag and does nothing else
 * with it.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

object CheckPermissionLocationMapLogger : (PermissionResult) -> Unit {
    override fun invoke(it: PermissionResult) {
        Log.v("TEST", "vOpenSearchContactScreen $it")
    }
}
