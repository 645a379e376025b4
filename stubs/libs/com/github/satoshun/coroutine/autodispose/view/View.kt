// Stand-in for coroutine-autodispose (view): a CoroutineScope per view, cancelled when the view is detached from its window.
package com.github.satoshun.coroutine.autodispose.view

import android.view.View
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * One main-thread scope per view, made on first use and cancelled when the view detaches.
 */
private val scopes = WeakHashMap<View, CoroutineScope>()

val View.autoDisposeScope: CoroutineScope
    get() = synchronized(scopes) {
        scopes[this] ?: CoroutineScope(SupervisorJob() + Dispatchers.Main).also { scope ->
            scopes[this] = scope
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    synchronized(scopes) { scopes.remove(v) }
                    scope.cancel()
                }
            })
        }
    }
