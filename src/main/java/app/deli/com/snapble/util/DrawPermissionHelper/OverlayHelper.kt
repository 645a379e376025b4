package app.deli.com.snapble.util.DrawPermissionHelper

import android.app.AppOpsManager
import android.content.Context
import android.provider.Settings

/**
 * Watches the "draw over other apps" permission between startWatching and stopWatching and tells
 * the listener whether it is now granted each time the user changes it.
 */
class OverlayHelper(private val context: Context, private val listener: OverlayPermissionChangedListener) {

    fun interface OverlayPermissionChangedListener {
        fun onOverlayPermissionChanged(granted: Boolean)
    }

    private val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

    private val opListener = AppOpsManager.OnOpChangedListener { op, packageName ->
        if (op == AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW && packageName == context.packageName) {
            listener.onOverlayPermissionChanged(Settings.canDrawOverlays(context))
        }
    }

    fun startWatching() {
        appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, context.packageName, opListener)
    }

    fun stopWatching() {
        appOps.stopWatchingMode(opListener)
    }
}
