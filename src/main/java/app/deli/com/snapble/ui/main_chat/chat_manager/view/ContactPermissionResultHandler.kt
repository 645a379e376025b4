/*
 * Provides a permission-result callback that does nothing when it is called.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import com.github.florent37.runtimepermission.PermissionResult

object ContactPermissionResultHandler : (PermissionResult) -> Unit {

    // The permission result is ignored
    override fun invoke(it: PermissionResult) {
    }
}
