/*
 * A refresh callback whose invocation does nothing at all.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

internal object RefreshApiResponseEmptyAction7 : () -> Unit {
    override fun invoke() {
    }
}
