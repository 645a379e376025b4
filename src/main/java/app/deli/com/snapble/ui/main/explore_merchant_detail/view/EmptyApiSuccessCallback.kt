/*
 * Singleton callback with no arguments whose invoke does nothing.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

object EmptyApiSuccessCallback : () -> Unit {
    override fun invoke() {
    }
}
