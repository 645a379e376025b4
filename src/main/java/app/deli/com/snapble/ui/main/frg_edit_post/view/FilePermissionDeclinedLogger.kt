/*
 * Logs a permission result at verbose level under the FrgEditPost tag, prefixed with onDeclined.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

internal object FilePermissionDeclinedLogger : Function1<PermissionResult, Unit> {
    override fun invoke(it: PermissionResult) {
        Log.v("FrgEditPost", "onDeclined $it")
    }
}
