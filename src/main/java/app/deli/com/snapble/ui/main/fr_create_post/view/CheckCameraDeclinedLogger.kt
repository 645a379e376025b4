/*
 * Logs a declined PermissionResult at verbose level under the CreatePostNewDesign tag, prefixed
 * onDeclined, and changes no state.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view

import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.PermissionResult

internal object CheckCameraDeclinedLogger : Function1<PermissionResult, Unit> {
    override fun invoke(it: PermissionResult) {
        Log.v("CreatePostNewDesign", "onDeclined $it")
    }
}
