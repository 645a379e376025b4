package app.deli.com.snapble.ui.main.explore_event_detail.view

import com.github.florent37.runtimepermission.PermissionResult

// Callback for permission results that need no handling.
internal object IgnorePermissionResult : (PermissionResult) -> Unit {
    /**
     * Granted and denied results alike are dropped; nothing is shown or retried.
     */
    override fun invoke(result: PermissionResult) = Unit
}
