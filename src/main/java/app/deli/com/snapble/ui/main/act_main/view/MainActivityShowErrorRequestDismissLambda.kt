/*
 * Dismisses the captured BottomSheetDialog when invoked and holds no other state.
 */
package app.deli.com.snapble.ui.main.act_main.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MainActivityShowErrorRequestDismissLambda(
    private val dialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
