/*
 * Logs a RECORD_AUDIO permission result at verbose level under the FrgEditPost tag.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

internal object AudioPermissionLogger : Function1<PermissionResult, Unit> {
    override fun invoke(it: PermissionResult) {
        Log.v("FrgEditPost", "RECORD_AUDIO $it")
    }
}
