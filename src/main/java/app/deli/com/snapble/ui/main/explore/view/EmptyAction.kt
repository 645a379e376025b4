/*
 * A no-argument action that does nothing, for places needing a callback.
 */
package app.deli.com.snapble.ui.main.explore.view

object EmptyAction: () -> Unit {
    override fun invoke() {
        return
    }
}
