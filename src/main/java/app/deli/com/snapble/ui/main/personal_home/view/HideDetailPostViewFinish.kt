/*
 * An empty Function0 singleton, usable wherever a () -> Unit is required but nothing should
 * happen.
 */
package app.deli.com.snapble.ui.main.personal_home.view


internal object HideDetailPostViewFinish : Function0<Unit> {
    override fun invoke() {

    }
}
