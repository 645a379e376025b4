// Stand-in for florent37's RuntimePermission: asks through the activity's permission API (a headless fragment) and reports accepted/denied/forever-denied.
package com.github.florent37.runtimepermission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the permissions not yet granted through a headless fragment added to the activity. It
 * then sorts every listed permission into accepted, denied (rationale still shown) or
 * forever-denied, and runs the matching callbacks. Accepted callbacks run only when nothing was
 * refused; otherwise forever-denied callbacks run first, then declined ones. With a null activity
 * nothing happens.
 */
class RuntimePermission internal constructor(internal val activity: FragmentActivity?, private val permissions: List<String>) {
    internal val acceptedCallbacks = mutableListOf<(PermissionResult) -> Unit>()
    internal val declinedCallbacks = mutableListOf<(PermissionResult) -> Unit>()
    private val foreverDeniedCallbacks = mutableListOf<(PermissionResult) -> Unit>()

    fun onForeverDenied(callback: (PermissionResult) -> Unit): RuntimePermission = apply { foreverDeniedCallbacks += callback }

    internal fun ask() {
        val act = activity ?: return
        val missing = permissions.filter { ContextCompat.checkSelfPermission(act, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            deliver(PermissionResult(this, permissions, emptyList(), emptyList()))
            return
        }
        val fragment = PermissionFragment()
        fragment.request = this
        fragment.missing = missing
        act.supportFragmentManager.beginTransaction().add(fragment, "RuntimePermissionFragment").commitAllowingStateLoss()
    }

    internal fun onAnswered(act: FragmentActivity) {
        val accepted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        val foreverDenied = mutableListOf<String>()
        for (p in permissions) {
            when {
                ContextCompat.checkSelfPermission(act, p) == PackageManager.PERMISSION_GRANTED -> accepted += p
                // Once "don't ask again" is chosen the system stops asking for a rationale.
                act.shouldShowRequestPermissionRationale(p) -> denied += p
                else -> foreverDenied += p
            }
        }
        deliver(PermissionResult(this, accepted, foreverDenied, denied))
    }

    private fun deliver(result: PermissionResult) {
        if (result.denied.isEmpty() && !result.hasForeverDenied()) {
            acceptedCallbacks.forEach { it(result) }
            return
        }
        if (result.hasForeverDenied()) foreverDeniedCallbacks.forEach { it(result) }
        declinedCallbacks.forEach { it(result) }
    }

    internal fun goToSettings() {
        val act = activity ?: return
        act.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", act.packageName, null)))
    }
}

/** Headless fragment that makes the system request and hands the answer back. */
class PermissionFragment : Fragment() {
    internal var request: RuntimePermission? = null
    internal var missing: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after process death the callbacks are gone, so there is nothing to answer.
        if (request == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        else requestPermissions(missing.toTypedArray(), 42)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val act = activity ?: return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        request?.onAnswered(act)
        request = null
    }
}
