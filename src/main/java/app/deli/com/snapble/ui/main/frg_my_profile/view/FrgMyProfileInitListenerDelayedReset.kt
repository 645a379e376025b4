/*
 * Handles a profile pull-to-refresh: it starts a reset of the fragment's API work in a
 * lifecycle-bound coroutine scope and then hides the refresh spinner.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deli.com.snapble.R
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope
import kotlinx.coroutines.async

class FrgMyProfileInitListenerDelayedReset(
    private val profile: FrgMyProfile,
) : () -> Unit {
    /**
     * requireView throws when the fragment has no view.
     */
    override fun invoke() {
        // Launched without awaiting, so the refresh spinner clears before the reset finishes.
        profile.autoDisposeScope.async { profile.vForceResetProcessApi() }
        profile.requireView().findViewById<SwipeRefreshLayout>(R.id.swiMyProfile).isRefreshing = false
    }
}
