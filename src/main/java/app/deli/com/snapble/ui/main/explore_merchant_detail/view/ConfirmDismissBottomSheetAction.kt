/*
 * Closes the bottom sheet dialog passed at construction, and the call has no other effect.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ConfirmDismissBottomSheetAction(
    private val mBottomSheetDialog: BottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        mBottomSheetDialog.dismiss()
    }
}
