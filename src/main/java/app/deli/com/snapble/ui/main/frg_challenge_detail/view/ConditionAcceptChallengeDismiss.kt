/*
 * Closes the held bottom-sheet dialog when invoked, serving as the condition sheet's dismiss
 * action.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ConditionAcceptChallengeDismiss(
        private val mBottomSheetDialog: BottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        mBottomSheetDialog.dismiss()
    }
}
