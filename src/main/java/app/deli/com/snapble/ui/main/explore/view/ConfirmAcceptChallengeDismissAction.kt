/*
 * Wraps a bottom sheet dialog in a no-argument function object. Invoking it dismisses that dialog
 * through the private performAction extension.
 */
package app.deli.com.snapble.ui.main.explore.view

import com.google.android.material.bottomsheet.BottomSheetDialog

private class ConfirmAcceptChallengeDismissAction(
    val mBottomSheetDialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        performAction()
    }

}

private fun ConfirmAcceptChallengeDismissAction.performAction() {
    this.mBottomSheetDialog.dismiss()
}
