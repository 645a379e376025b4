/*
 * A dialog callback that does nothing when it is invoked.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

internal object EmptyDialogAction : () -> Unit {
    override fun invoke() {
    }
}
