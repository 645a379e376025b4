/*
 * Completion callback whose invoke has an empty body, so calling it has no effect.
 */
package app.deli.com.snapble.ui.main.act_main.view

object RefreshApiResponseNoOpCallback : Function0<Unit> {
    override fun invoke() {
    }
}
