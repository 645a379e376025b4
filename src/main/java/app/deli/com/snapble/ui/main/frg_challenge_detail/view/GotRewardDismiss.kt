/*
 * Closes the held AlertDialog when invoked, serving as the reward dialog's dismiss action.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import android.app.AlertDialog

internal class GotRewardDismiss(
        private val dialog: AlertDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
