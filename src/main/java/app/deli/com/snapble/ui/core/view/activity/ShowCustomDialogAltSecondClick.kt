/*
 * Alternate second-button callback that dismisses the activity's dialog, then reports choice 1 to
 * onClickDialog.
 */
package app.deli.com.snapble.ui.core.view.activity

internal class ShowCustomDialogAltSecondClick(
    private val activity: CoreActivity,
    private val onClickDialog: (type: Int) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        activity.dialog?.dismiss()
        onClickDialog(1)
    }
}
