/*
 * Receives a boolean result and discards it, filling a callback slot whose outcome is not needed.
 */
package app.deli.com.snapble.ui.main.explore.view

internal object NoOpChallengeCallback2 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        /* no-op */
    }

}
