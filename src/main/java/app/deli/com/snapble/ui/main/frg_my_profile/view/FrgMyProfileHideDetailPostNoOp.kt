/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

object FrgMyProfileHideDetailPostNoOp : () -> Unit {
    override fun invoke() {
        // nothing to do
    }
}
