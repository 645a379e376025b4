/*
 * Cancel callback that dismisses the activity's current dialog, if one is open.
 */
package app.deli.com.snapble.ui.core.view.activity

internal class DisplayChangeNameChatCancel(
    val activity: CoreActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.dialog?.dismiss()
    }
}
