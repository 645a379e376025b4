/*
 * Skip callback that dismisses the activity's dialog and reports choice 1 with an empty phone
 * string.
 */
package app.deli.com.snapble.ui.core.view.activity

internal class ShowCustomDialogSendCodeSkip(
    private val activity: CoreActivity,
    val onClickDialog: (type: Int, phone: String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        activity.dialog?.dismiss()
        onClickDialog(1, "")
    }
}
