/*
 * Provides a callback that does nothing when invoked, for places where a callback is required.
 */
package app.deli.com.snapble.ui.filter_camera.view

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }

}
