/*
 * A no-argument callback that closes the bottom sheet dialog it was constructed with and does
 * nothing else.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ConditionDismissBottomSheetAction(
    private val mBottomSheetDialog: BottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        mBottomSheetDialog.dismiss()
    }
}
