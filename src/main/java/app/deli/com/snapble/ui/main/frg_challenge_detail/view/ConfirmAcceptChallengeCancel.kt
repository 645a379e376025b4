/*
 * Cancels the confirm-accept sheet by dismissing the held dialog; no request is sent.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ConfirmAcceptChallengeCancel(
        private val mBottomSheetDialog: BottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        mBottomSheetDialog.dismiss()
    }
}
