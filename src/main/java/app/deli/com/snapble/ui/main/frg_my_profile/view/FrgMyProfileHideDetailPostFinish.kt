/*
 * Adapts a no-argument finish callback to a Boolean callback, and isBack is ignored.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

class FrgMyProfileHideDetailPostFinish(
    private val finish: () -> Unit,
): (Boolean) -> Unit {
    override fun invoke(isBack: Boolean) {
        finish()
    }
}
