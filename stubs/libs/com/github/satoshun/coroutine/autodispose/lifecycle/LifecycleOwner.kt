// Stand-in for coroutine-autodispose (lifecycle): a CoroutineScope cancelled when the owner reaches DESTROYED.
package com.github.satoshun.coroutine.autodispose.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

// lifecycle-runtime-ktx's scope is kept per lifecycle and cancelled on DESTROYED.
val LifecycleOwner.autoDisposeScope: CoroutineScope
    get() = lifecycleScope
