/*
 * An API success callback with an empty body; invoking it has no effect.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

internal object OnCallApiSuccessEmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}
