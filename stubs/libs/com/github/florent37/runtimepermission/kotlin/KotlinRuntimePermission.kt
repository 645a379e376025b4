// Stand-in for florent37's RuntimePermission Kotlin extensions: askPermission on a Fragment or FragmentActivity.
package com.github.florent37.runtimepermission.kotlin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.RuntimePermission

/**
 * Wraps a request that askPermission has already started, so onDeclined can still add callbacks;
 * the accepted block is attached before the request is asked.
 */
class KotlinRuntimePermission internal constructor(val runtimePermission: RuntimePermission) {
    /** Called when any permission is refused, forever-denied ones included. */
    fun onDeclined(block: (PermissionResult) -> Unit): KotlinRuntimePermission = apply { runtimePermission.declinedCallbacks += block }
}

fun FragmentActivity.askPermission(vararg permissions: String, acceptedblock: (PermissionResult) -> Unit): KotlinRuntimePermission =
    ask(this, permissions, acceptedblock)

fun Fragment.askPermission(vararg permissions: String, acceptedblock: (PermissionResult) -> Unit): KotlinRuntimePermission =
    ask(activity, permissions, acceptedblock)

private fun ask(activity: FragmentActivity?, permissions: Array<out String>, accepted: (PermissionResult) -> Unit): KotlinRuntimePermission {
    val request = RuntimePermission(activity, permissions.toList())
    request.acceptedCallbacks += accepted
    request.ask()
    return KotlinRuntimePermission(request)
}
