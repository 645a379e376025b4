/*
 * Closes the bottom sheet it was built with each time it is invoked, and does nothing else.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissDialogAction(
    private val bottomSheetDialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
