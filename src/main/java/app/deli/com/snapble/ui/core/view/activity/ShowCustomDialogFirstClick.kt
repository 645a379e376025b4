/*
 * First-button callback that dismisses the activity's dialog, then reports choice 0 to
 * onClickDialog.
 */
package app.deli.com.snapble.ui.core.view.activity

internal class ShowCustomDialogFirstClick(
    val activity: CoreActivity,
    val onClickDialog: (type: Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        activity.dialog?.dismiss()
        onClickDialog(0)
    }
}
