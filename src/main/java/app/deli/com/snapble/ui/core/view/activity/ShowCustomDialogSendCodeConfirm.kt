/*
 * Confirm callback for a send-code dialog that dismisses the activity's dialog, then passes choice
 * 0 and the phone field's current text to onClickDialog.
 */
package app.deli.com.snapble.ui.core.view.activity

import app.deli.com.snapble.util.RegularEditText

internal class ShowCustomDialogSendCodeConfirm(
    private val activity: CoreActivity,
    val onClickDialog: (type: Int, phone: String) -> Unit,
    private val edtSendPhone: RegularEditText?
) : Function0<Unit> {
    override fun invoke() {
        activity.dialog?.dismiss()
        onClickDialog(0, edtSendPhone?.text.toString())
    }
}
