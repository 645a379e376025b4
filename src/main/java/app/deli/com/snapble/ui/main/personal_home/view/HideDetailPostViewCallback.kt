/*
 * Adapts a no-argument finish action to a one-argument Boolean listener by ignoring the Boolean
 * and running the action.
 */
package app.deli.com.snapble.ui.main.personal_home.view


internal class HideDetailPostViewCallback(private val finish: Function0<Unit>): Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        finish.invoke()
    }
}
