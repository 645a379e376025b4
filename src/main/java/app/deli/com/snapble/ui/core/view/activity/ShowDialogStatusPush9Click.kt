/*
 * Runs onclick with the stored type and only then dismisses the activity's dialog, which is the
 * reverse order of the other dialog callbacks.
 */
package app.deli.com.snapble.ui.core.view.activity

internal class ShowDialogStatusPush9Click(
    private val onclick: (type: Int) -> Unit,
    private val type: Int,
    private val activity: CoreActivity
) : Function0<Unit> {
    override fun invoke() {
        onclick(type)
        activity.dialog?.dismiss()
    }
}
