// Stand-in for florent37's PermissionResult: the accepted, denied and forever-denied permissions of one request.
package com.github.florent37.runtimepermission

class PermissionResult internal constructor(
    val runtimePermission: RuntimePermission,
    internal val accepted: List<String>,
    val foreverDenied: List<String>,
    internal val denied: List<String>
) {
    fun hasForeverDenied(): Boolean = foreverDenied.isNotEmpty()

    /** Opens this app's page in the system settings, where denied permissions can be granted. */
    fun goToSettings() = runtimePermission.goToSettings()

    override fun toString() = "PermissionResult(accepted=$accepted, denied=$denied, foreverDenied=$foreverDenied)"
}
