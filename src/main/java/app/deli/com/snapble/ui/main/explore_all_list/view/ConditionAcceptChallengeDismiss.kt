/*
 * Wraps a bottom sheet dialog as a no-argument function that closes it when called.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import com.google.android.material.bottomsheet.BottomSheetDialog

class ConditionAcceptChallengeDismiss(private val dialog: BottomSheetDialog) : (() -> Unit) {
    override fun invoke() {
        dialog.dismiss()
    }
}
